package ads.manager

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.ads.AdPlatformResolver
import app.ads.InsertWrapper
import app.ads.Logger
import app.ads.NativeWrapper
import app.ads.core.InsertLoader
import ads.topon.manager.TopOnAdManager
import fentetix.vjac.myjssso.NativeAdLayout

/*
 * The ad calls that screens make. Each request goes to AdMob or TopOn by the form of its unit id
 * (AdPlatformResolver) and always ends with its complete / closed callback: at once when the id is
 * empty or belongs to neither, when the screen is gone, when a preload is started or when there is
 * nothing loaded to show; else when the ad is closed or has failed.
 *
 * Interstitial modes: 1 preloads only, 2 loads and shows at once, 0 shows an ad loaded before.
 * Native ads: with a layout (or a parent to put one into) the ad is loaded and shown there; without,
 * it is preloaded.
 */

private const val TAG = "AdLoader"

/** Show an interstitial loaded before; nothing loaded ends the request at once. */
private const val MODE_SHOW_LOADED = 0

/** Load an interstitial and keep it for a later show. */
private const val MODE_PRELOAD = 1

/** Load an interstitial and show it as soon as it is loaded. */
private const val MODE_LOAD_AND_SHOW = 2

/** Requests an interstitial for [activity] (see the modes above). */
fun loadAdInsert(activity: Activity?, configure: InsertWrapper.() -> Unit) {
    val wrap = InsertWrapper().apply(configure)
    if (activity == null || activity.isFinishing || activity.isDestroyed) {
        wrap.onFinish()
        return
    }
    dispatch(wrap.unitId, wrap.onFinish) { network ->
        when (network) {
            AdNetwork.ADMOB -> insertAdmob(activity, wrap)
            AdNetwork.TOPON -> insertTopOn(activity, wrap)
            AdNetwork.NONE -> wrap.onFinish()
        }
    }
}

fun loadAdInsert(fragment: Fragment, configure: InsertWrapper.() -> Unit) = loadAdInsert(fragment.activity, configure)

@JvmName("loadAdInsertIn")
fun Fragment.loadAdInsert(configure: InsertWrapper.() -> Unit) = loadAdInsert(activity, configure)

/** Requests a native ad for [activity]: shown in its layout, or preloaded when it has none. */
fun loadAdNative(activity: Activity?, configure: NativeWrapper.() -> Unit) {
    val wrap = NativeWrapper().apply(configure)
    if (activity == null || activity.isFinishing || activity.isDestroyed) {
        wrap.onFinish()
        return
    }
    if (wrap.adLayout == null) {
        wrap.parent?.let { parent -> wrap.adLayout = layoutIn(parent) }
    }
    dispatch(wrap.unitId, wrap.onFinish) { network ->
        val show = wrap.adLayout != null
        when (network) {
            AdNetwork.ADMOB -> if (show) {
                AdmobAds.showNativeAd(activity, wrap) {}
            } else {
                AdmobAds.preloadNativeAd(activity, wrap)
                wrap.onFinish()
            }
            AdNetwork.TOPON -> if (show) {
                TopOnAdManager.loadNativeAd(activity, wrap) {}
            } else {
                TopOnAdManager.preloadNative(activity, wrap)
                wrap.onFinish()
            }
            AdNetwork.NONE -> wrap.onFinish()
        }
    }
}

fun loadAdNative(fragment: Fragment, configure: NativeWrapper.() -> Unit) = loadAdNative(fragment.activity, configure)

@JvmName("loadAdNativeIn")
fun Fragment.loadAdNative(configure: NativeWrapper.() -> Unit) = loadAdNative(activity, configure)

/** The interstitial request of the splash screen, set up through a parameter. */
object InsertAdLoader {
    fun loadAdInsert(fragment: Fragment, configure: (InsertWrapper) -> Unit) =
        ads.manager.loadAdInsert(fragment.activity) { configure(this) }
}

/** The interstitial request of an activity, set up on the request itself. */
object AdLoader {
    fun loadAdInsert(activity: Activity, configure: InsertWrapper.() -> Unit) =
        ads.manager.loadAdInsert(activity, configure)
}

/** The splash (app-open) ad of the splash screen, set up through a parameter. */
object OpenAdLoader {
    suspend fun showSplashInFragment(fragment: Fragment, configure: (AdSlot) -> Unit) {
        if (fragment.activity == null) {
            AdSlot().apply(configure).onFinish()
            return
        }
        ads.manager.showSplashInFragment(fragment) { configure(this) }
    }
}

/**
 * Runs [request] with the network of [unitId]; an id of neither network, or a request that throws,
 * ends with [finish].
 */
internal fun dispatch(unitId: String, finish: () -> Unit, request: (AdNetwork) -> Unit) {
    val network = AdPlatformResolver.resolvePlatform(unitId)
    if (network == AdNetwork.NONE) {
        Logger.logDebugTagged(TAG, "no ad network for unit id '$unitId'")
    }
    try {
        request(network)
    } catch (e: Exception) {
        Logger.logWarnTagged(TAG, "ad request for '$unitId' failed: $e")
        finish()
    }
}

private fun insertAdmob(activity: Activity, wrap: InsertWrapper) {
    when (wrap.showMode) {
        MODE_SHOW_LOADED -> AdmobAds.showFullScreen(activity, wrap)
        MODE_LOAD_AND_SHOW -> {
            val kept = NativeInterstitialAdMap.adMap()[wrap.unitId]
            when {
                // A preloaded ad is shown with this request's callbacks.
                kept?.ads != null -> AdmobAds.showFullScreen(activity, wrap)
                // A preload still loading carries its own request's callbacks, not this one's.
                kept != null -> wrap.onFinish()
                else -> AdmobAds.showInterstitial(activity, wrap) {}
            }
        }
        else -> {
            AdmobAds.showInterstitial(activity, wrap) {}
            wrap.onFinish()
        }
    }
}

private fun insertTopOn(activity: Activity, wrap: InsertWrapper) {
    when (wrap.showMode) {
        MODE_SHOW_LOADED -> showTopOn(activity, wrap)
        MODE_LOAD_AND_SHOW -> {
            val whenLoaded = { loaded: Boolean -> if (loaded) showTopOn(activity, wrap) else wrap.onFinish() }
            // A load of the id still running (a preload) brings the ad this request shows; a new
            // request would be reported loaded while it runs, with nothing yet to show.
            val waits = InsertLoader.awaitRunningLoad(wrap.unitId) { loaded ->
                if (loaded) wrap.onReady()
                whenLoaded(loaded)
            }
            if (!waits) TopOnAdManager.loadInterstitial(activity, wrap, whenLoaded)
        }
        else -> {
            TopOnAdManager.loadInterstitial(activity, wrap) {}
            wrap.onFinish()
        }
    }
}

private fun showTopOn(activity: Activity, wrap: InsertWrapper) {
    // TopOn's show puts the ready ad on screen by itself for show mode 1.
    wrap.setShowMode(MODE_PRELOAD)
    TopOnAdManager.showInterstitial(activity, wrap) { wrap.onFinish() }
}

/** The native ad layout inside [parent], put there when it has none. */
private fun layoutIn(parent: ViewGroup): NativeAdLayout {
    parent.children.filterIsInstance<NativeAdLayout>().firstOrNull()?.let { return it }
    return NativeAdLayout(parent.context).also { parent.addView(it) }
}
