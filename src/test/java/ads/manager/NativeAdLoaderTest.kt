/*
 * Checks native and splash ad layouts under Robolectric. resultScreen makes a FrameLayout the host
 * activity's content and attaches a bare Fragment. loadAdNative then renders into that header. The
 * test reads the title from the NativeAdLayout expected as the header's first child, and the
 * loaded counter shows onLoadAD fired once. The remaining tests work on the layouts and the TopOn
 * renderer directly. They check which loaders stay in the loaders registries after a reload, and
 * where the override close view ends up.
 */
package ads.manager

import ad.nativead.topon.DefaultNativeAdRenderer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.topon.nativead.loader.NativeAdConfig
import app.ads.topon.nativead.loader.NativeAdLoader
import app.ads.topon.splash.SplashAdConfig
import app.ads.topon.splash.SplashAdLoader
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.rajat.superbooster.cleaner.R
import fentetix.vjac.myjssso.NativeAdLayout
import fentetix.vjac.myjssso.SplashAdLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {

    private var loaded = 0

    /** A result page and the header its ad goes into. */
    private fun resultScreen(): Pair<Fragment, FrameLayout> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = FrameLayout(host)
        host.setContentView(header, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "result").commitNow()
        return fragment to header
    }

    /** ShellResultFragment's header ad. */
    private fun Fragment.showHeaderAd(header: FrameLayout, unitId: String) = loadAdNative {
        parent = header
        minHeight = 0
        codeId = unitId
        onLoadAD = { loaded++ }
    }

    private fun assertShownOnce(header: FrameLayout, unitId: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the header's first child is not a NativeAdLayout, failing the test as
        // surely as a wrong title would.
        val title = (header.getChildAt(0) as NativeAdLayout).findViewById<TextView>(R.id.tpNativeAd_tvTitle)
        // The title only has to contain the unit id, not equal it.
        assertTrue(title.text.contains(unitId))
        assertEquals(1, loaded)
    }

    @Test
    fun nativeAdIsRenderedIntoItsLayoutWithItsTitle() {
        val (fragment, header) = resultScreen()

        fragment.showHeaderAd(header, "b6a7b8c9d0e1f2a")

        assertShownOnce(header, "b6a7b8c9d0e1f2a")
    }

    @Test
    fun admobNativeAdAskedForWhileItsPreloadLoadsIsRenderedWhenTheAdArrives() {
        val (fragment, header) = resultScreen()
        val unitId = "ca-app-pub-3940256099942544/2247696110"

        // ShellActivity preloads the result page's ad as ShellResultFragment asks to show it
        fragment.loadAdNative { codeId = unitId }
        // Asked for before any idling, while the parentless preload for the same unit is still
        // pending. One render and one onLoadAD are expected, not one per request.
        fragment.showHeaderAd(header, unitId)

        assertShownOnce(header, unitId)
    }

    @Test
    fun reloadingAnAdLayoutDestroysItsPreviousLoader() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val native = NativeAdLayout(host)
        val splash = SplashAdLayout(host)
        // Each loadAd makes a loader. The first ones are kept so the reload can be shown to remove
        // them.
        native.loadAd(host, NativeAdConfig("b6a7b8c9d0e1f2a"))
        splash.loadAd(host, SplashAdConfig("b1a2b3c4d5e6f7a"))
        val firstNative = native.topOnNativeAdLoader
        val firstSplash = splash.topOnSplashAdLoader

        native.loadAd(host, NativeAdConfig("b6a7b8c9d0e1f2a"), isReload = true)
        splash.loadAd(host, SplashAdConfig("b1a2b3c4d5e6f7a"), isReload = true)
        shadowOf(Looper.getMainLooper()).idle()

        // Both registries must have dropped the first loaders, but only the native registry is
        // checked for the new one.
        assertFalse(firstNative in NativeAdLoader.loaders())
        assertFalse(firstSplash in SplashAdLoader.loaders())
        assertTrue(native.topOnNativeAdLoader in NativeAdLoader.loaders())
    }

    @Test
    fun overrideCloseViewIsTheRenderedAdsCloseView() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val renderer = DefaultNativeAdRenderer()
        val close = View(host)
        val ad = CustomNativeAd("b6a7b8c9d0e1f2a")

        // Set before renderAdView. assertSame checks identity, so only this exact view instance
        // passes.
        renderer.setOverrideView(close)
        renderer.renderAdView(renderer.createView(host, 0), ad)

        assertSame(close, ad.extraInfo.closeView)
    }
}
