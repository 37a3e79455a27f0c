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

    @Test
    fun nativeAdIsRenderedIntoItsLayoutWithItsTitle() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = FrameLayout(host)
        host.setContentView(header, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "result").commitNow()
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
}
