/*
 * Drives the interstitial loaders under Robolectric. Each test attaches a bare Fragment to a
 * freshly set-up activity. It then asks InsertAdLoader, AdmobAdManager or TopOnAdManager for an
 * interstitial and idles the main looper so the queued callbacks run. Callbacks append to the
 * events list, and the assertions compare the whole list. A missing, doubled or out-of-order
 * callback therefore fails. Where a config is needed, it is written to the save_conf entry through
 * DataStoreExt before the load is asked for.
 */
package ads.manager

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.InsertWrapper
import app.ads.core.InsertAdConfig
import app.ads.topon.TopOnAdManager
import app.core.common.helper.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.common.base.data.prefs.DataStoreExt

@RunWith(RobolectricTestRunner::class)
class InsertAdLoaderTest {

    /**
     * Filled in callback order. JUnit builds a fresh instance for each test, so each test starts
     * with an empty list.
     */
    private val events = mutableListOf<String>()

    /** A screen of the host activity, as SplashFragment and GuideScanFragment are. */
    private fun screen(): Fragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it already has an activity when the
        // loader receives it.
        host.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()
        return fragment
    }

    private fun saveConfig(platform: Int, splashInt: String) {
        // ad_platform picks the SDK: these tests pair 1 with AdMob unit ids and 2 with TopOn ones.
        // splash_int is the entry that splashInterstitial later looks up through AppState.getAdId.
        DataStoreExt.put("save_conf", """{"ad_platform":$platform,"ad_ids":{"splash_int":"$splashInt"},"splash_ad_type":1}""")
    }

    /** The splash screen's interstitial: load and show at once (mode 2). */
    private fun splashInterstitial(fragment: Fragment) {
        InsertAdLoader.loadAdInsert(fragment) { config ->
            config.setLoadMode(2)
            config.setAdUnitId(AppState.getAdId("splash_int"))
            config.onLoadSuccess { events += "loaded" }
            config.onShowSuccess { events += "shown" }
            config.onComplete { events += "complete" }
        }
    }

    @Test
    fun admobInterstitialLoadsShowsClosesAndCompletesOnce() {
        saveConfig(1, "ca-app-pub-3940256099942544/1033173712")
        val fragment = screen()

        splashInterstitial(fragment)
        // Runs the tasks queued on the main looper, where the load and show callbacks are
        // delivered. Nothing is asserted until they have run.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one of each, in this order. A complete before shown, or a second complete,
        // fails.
        assertEquals(listOf("loaded", "shown", "complete"), events)
        // shown and closed: the ad is no longer kept for its unit
        assertFalse(NativeInterstitialAdMap.adMap().containsKey("ca-app-pub-3940256099942544/1033173712"))
    }

    @Test
    fun topOnInterstitialLoadsShowsClosesAndCompletesOnce() {
        saveConfig(2, "b5f1a2b3c4d5e6f")
        val fragment = screen()

        splashInterstitial(fragment)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("loaded", "shown", "complete"), events)
    }

    @Test
    fun topOnInterstitialAskedForWhileItsPreloadLoadsIsShownWhenItArrivesAndAnotherShowEndsAfterItCloses() {
        saveConfig(2, "b5f1a2b3c4d5e6f")
        val fragment = screen()

        // SplashFragment on a later start: initView preloads, initData at once asks to load and show
        InsertAdLoader.loadAdInsert(fragment) { config ->
            config.setLoadMode(1)
            config.setAdUnitId(AppState.getAdId("splash_int"))
        }
        // Asks for the same unit while the mode 1 preload has not progressed. The looper has not
        // been driven yet, so no callback has fired, as the next assertion checks.
        splashInterstitial(fragment)
        assertEquals(emptyList<String>(), events)
        // The ad arrives; before its show runs, the splash countdown sees it ready and shows it too
        while ("loaded" !in events) shadowOf(Looper.getMainLooper()).runOneTask()
        // Mode 0 only shows. This request's onComplete is expected after the splash request's
        // complete, so it must wait for the single shown ad to close.
        InsertAdLoader.loadAdInsert(fragment) { config ->
            config.setLoadMode(0)
            config.setAdUnitId(AppState.getAdId("splash_int"))
            config.onComplete { events += "countdown complete" }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // One shown for both requests, and each requester gets its own completion, the waiting one
        // last.
        assertEquals(listOf("loaded", "shown", "complete", "countdown complete"), events)
    }

    @Test
    fun preloadedAdmobInterstitialIsShownByTheLaterCall() {
        val unitId = "ca-app-pub-3940256099942544/8691691433"
        val fragment = screen()

        // GuideScanFragment: preload after the scan, show after the clean
        loadAdInsert(fragment) {
            // These are the receiver-style loadAdInsert calls. No config is saved, because the
            // unit id is given directly. Mode 1 only preloads.
            setShowMode(1)
            setAdId(unitId)
        }
        // Lets the preload finish before the show is asked for. It registers no callbacks, so
        // events records only the second call.
        shadowOf(Looper.getMainLooper()).idle()
        loadAdInsert(fragment) {
            setAdId(unitId)
            setShowMode(0)
            onShowSuccess { events += "shown" }
            setOnComplete { events += "complete" }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("shown", "complete"), events)
    }

    @Test
    fun interstitialWithNoIdCompletesAtOnce() {
        // ad_ids has no splash_int entry.
        DataStoreExt.put("save_conf", """{"ad_platform":1,"ad_ids":{}}""")
        val fragment = screen()

        InsertAdLoader.loadAdInsert(fragment) { config ->
            config.setLoadMode(2)
            config.setAdUnitId(AppState.getAdId("splash_int"))
            config.onShowSuccess { events += "shown" }
            config.onComplete { events += "complete" }
        }

        // Checked before any idling, so completion must be delivered synchronously inside
        // loadAdInsert. Idling afterwards must add neither a shown nor a second complete.
        assertEquals(listOf("complete"), events)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("complete"), events)
    }

    @Test
    fun admobInterstitialShowCallTellsWhetherAnAdWasThere() {
        val activity = screen().requireActivity()
        val wrap = InsertWrapper().apply { setAdId("ca-app-pub-3940256099942544/4411468910") }
        val answers = mutableListOf<Boolean>()

        // the first call starts the load, the second finds the loaded ad
        repeat(2) {
            AdmobAdManager.showInterstitial(activity, wrap) { answers += it }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The first call only starts the load and answers false. The second finds the ad and
        // answers true. The list length shows that each call answers exactly once.
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun topOnInterstitialRequestIsConfiguredBeforeItsLoadStarts() {
        val fragment = screen()
        val unitId = "b9c8d7e6f5a4b3c"
        var loadingWhenConfigured: Boolean? = null

        // block runs when the request is configured. isInsertAdRequesting must still be false at
        // that moment, so configuring comes before the load is marked as started.
        TopOnAdManager.requestInsertAd(fragment, InsertWrapper().apply { setAdId(unitId) }, InsertAdConfig(unitId),
            block = { loadingWhenConfigured = TopOnAdManager.isInsertAdRequesting(fragment, unitId) })

        // Compared with false rather than asserted false, so a null, meaning block never ran, also
        // fails.
        assertEquals(false, loadingWhenConfigured)
    }
}
