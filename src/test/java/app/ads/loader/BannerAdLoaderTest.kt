/*
 * Drives the loadAdBanner builder from a bare Fragment attached to a FragmentActivity whose
 * content is a single FrameLayout, then runs the main looper until the load has finished. It
 * checks that an AdView lands as the container's first child, and that the success callback fires
 * before the completion one.
 */
package app.ads.loader

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerAdLoaderTest {

    @Test
    fun bannerViewIsAddedToItsContainer() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fraBanner = FrameLayout(host)
        host.setContentView(fraBanner)
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so the extension is called on a fragment that
        // already has its host activity.
        host.supportFragmentManager.beginTransaction().add(fragment, "shell").commitNow()
        val events = mutableListOf<String>()

        // ShellFragment's banner
        with(fragment) {
            loadAdBanner {
                unitId("ca-app-pub-3940256099942544/6300978111")
                container(fraBanner)
                onShowSuccess { events += "shown" }
                onComplete { events += "complete" }
            }
        }
        // Runs the queued main-thread work so the load and both callbacks have happened before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fraBanner.getChildAt(0) is AdView)
        assertEquals(listOf("shown", "complete"), events)
    }
}
