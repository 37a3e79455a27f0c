package ads.manager

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.rajat.superbooster.cleaner.R
import fentetix.vjac.myjssso.NativeAdLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {

    /** A result page and the header its ad goes into. */
    private fun resultScreen(): Pair<Fragment, FrameLayout> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = FrameLayout(host)
        host.setContentView(header, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "result").commitNow()
        return fragment to header
    }

    @Test
    fun nativeAdIsRenderedIntoItsLayoutWithItsTitle() {
        val (fragment, header) = resultScreen()
        val unitId = "b6a7b8c9d0e1f2a"
        var loaded = 0

        // ShellResultFragment's header ad
        with(fragment) {
            loadAdNative {
                parent = header
                minHeight = 0
                codeId = unitId
                onLoadAD = { loaded++ }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val layout = header.getChildAt(0) as NativeAdLayout
        val title = layout.findViewById<TextView>(R.id.tpNativeAd_tvTitle)
        assertTrue(title.text.contains(unitId))
        assertEquals(1, loaded)
    }

    @Test
    fun admobNativeAdAskedForWhileItsPreloadLoadsIsRenderedWhenTheAdArrives() {
        val (fragment, header) = resultScreen()
        val unitId = "ca-app-pub-3940256099942544/2247696110"
        var loaded = 0

        // ShellActivity preloads the result page's ad as ShellResultFragment asks to show it
        with(fragment) {
            loadAdNative { codeId = unitId }
            loadAdNative {
                parent = header
                minHeight = 0
                codeId = unitId
                onLoadAD = { loaded++ }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val title = (header.getChildAt(0) as NativeAdLayout).findViewById<TextView>(R.id.tpNativeAd_tvTitle)
        assertTrue(title.text.contains(unitId))
        assertEquals(1, loaded)
    }
}
