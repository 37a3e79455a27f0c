package app.ads.core

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ads.core.common.model.AdStartInfo
import app.ads.AdCallbacks
import app.ads.Logger
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener

/**
 * Loads (and, with [InsertAdConfig.autoShow] and [InsertAdConfig.autoRender], shows) TopOn
 * interstitials of [InsertAdConfig.placementId]. Every callback set in [callback] runs on the main
 * thread. The SDK shares its cache and loading state among all loaders of a placement, so a loader
 * made only to ask ([getAdCaches], [isRequesting]) sees what another one loaded. The loader destroys
 * itself when [owner] reaches ON_DESTROY. It does not retry a failed load.
 */
class InsertLoader(
    owner: LifecycleOwner,
    private val config: InsertAdConfig,
    callback: AdCallbacks.() -> Unit = {},
) : TopOnAdLoaderBase<AdCallbacks>(owner, AdCallbacks().apply(callback)), ATInterstitialListener {

    private var interstitial: ATInterstitial? = null

    private var autoLoad = false
    // A load started after a close to refill the SDK cache; its result is not reported.
    private var isPreloading = false
    // Requests that came while this loader's load ran or its ad was on screen, told when that ends:
    // true when the load brought an ad or the ad was closed, false when it failed or was dropped.
    private val waiters = mutableListOf<(Boolean) -> Unit>()

    init {
        register()
    }

    /**
     * Loads an ad; a ready ad already cached for the placement is used without a new request. With
     * autoLoad the loader refills the cache after the ad is closed, without reporting that next ad.
     */
    fun loadAd(autoLoad: Boolean = false) {
        if (postIfOffMain { loadAd(autoLoad) }) return
        if (isDestroyed) {
            Logger.logInfoTagged(LOG_TAG, "loadAd after destroy, placementId = ${config.placementId}")
            callbacks.onAdDisableLoad?.invoke()
            return
        }
        this.autoLoad = autoLoad
        // A load in flight or an ad on screen is left alone.
        if (isLoading || isShowing) return
        val ad = requireInterstitial()
        val hasCache = ad.isAdReady()
        callbacks.onAdStart?.invoke(AdStartInfo(config.placementId, hasCache))
        if (hasCache) {
            // Posted, so a caller that stores the loader after loadAd returns sees it stored.
            post { onInterstitialAdLoaded() }
            return
        }
        isLoading = true
        Logger.logInfoTagged(LOG_TAG, "request interstitial, placementId = ${config.placementId}")
        callbacks.onAdRequest?.invoke()
        ad.load()
    }

    /**
     * Shows the ready ad in the owner's activity; with none ready (or no activity) the show ends in
     * onAdRenderFail, once the placement's ad that another loader has on screen is closed.
     */
    fun show() {
        if (postIfOffMain { show() }) return
        val ad = interstitial
        val activity = findActivity(owner as? Context)
        if (isDestroyed || ad == null || activity == null || !ad.isAdReady()) {
            // The placement's ad on screen through another loader: this show ends when it closes.
            val showing = loaders().firstOrNull { it.config.placementId == config.placementId && it.isShowing }
            if (!isDestroyed && showing != null) {
                showing.waiters += { callbacks.onAdRenderFail?.invoke() }
                return
            }
            Logger.logInfoTagged(LOG_TAG, "interstitial render fail, activity = $activity")
            callbacks.onAdRenderFail?.invoke()
            return
        }
        isShowing = true
        ad.show(activity)
    }

    /** True while a load of the placement is running, whichever loader started it. */
    fun isRequesting(): Boolean = isLoading || requireInterstitial().checkAdStatus().isLoading

    public override fun peekAdCaches(): List<ATAdInfo> = requireInterstitial().checkValidAdCaches()

    override fun onReset(force: Boolean) {
        isPreloading = false
    }

    override fun onDestroyed(tag: String) {
        interstitial?.setAdListener(null)
        releaseWaiters(false)
    }

    private fun releaseWaiters(done: Boolean) {
        val told = waiters.toList()
        waiters.clear()
        told.forEach { it(done) }
    }

    // ==== ATInterstitialListener, called by the SDK on the main thread ====

    override fun onInterstitialAdLoaded() {
        if (isDestroyed) return
        isLoading = false
        releaseWaiters(true)
        if (isPreloading) {
            isPreloading = false
            return
        }
        Logger.logInfoTagged(LOG_TAG, "interstitial loaded, placementId = ${config.placementId}")
        callbacks.onAdLoadSuccess?.invoke()
        if (config.autoShow && config.autoRender) {
            show()
        }
    }

    override fun onInterstitialAdLoadFail(adError: AdError) {
        if (isDestroyed) return
        isLoading = false
        releaseWaiters(false)
        if (isPreloading) {
            isPreloading = false
            return
        }
        Logger.logInfoTagged(LOG_TAG, "interstitial load fail, ${adError.fullErrorInfo}")
        callbacks.onAdLoadFail?.invoke(adError)
    }

    override fun onInterstitialAdShow(adInfo: ATAdInfo) {
        if (isDestroyed) return
        callbacks.onAdRenderSuccess?.invoke()
        callbacks.onAdShow?.invoke(adInfo)
    }

    override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
        if (isDestroyed) return
        callbacks.onAdClick?.invoke(adInfo)
    }

    override fun onInterstitialAdClose(adInfo: ATAdInfo) {
        if (isDestroyed) return
        isShowing = false
        callbacks.onAdClose?.invoke(adInfo)
        releaseWaiters(true)
        if (autoLoad && !isLoading) {
            isPreloading = true
            isLoading = true
            requireInterstitial().load()
        }
    }

    // ==== helpers ====

    @Synchronized
    private fun requireInterstitial(): ATInterstitial {
        return interstitial ?: ATInterstitial(findContext(), config.placementId).also {
            it.setAdListener(this)
            interstitial = it
        }
    }

    companion object {
        private const val LOG_TAG = "TopOnInsert"

        /**
         * Every loader not destroyed yet.
         */
        fun loaders(): List<InsertLoader> = loadersOf(InsertLoader::class.java)

        /**
         * Tells [action] the outcome of the load of [placementId] that a loader runs now (true when
         * loaded) and returns true; returns false when none runs.
         */
        fun awaitRunningLoad(placementId: String, action: (Boolean) -> Unit): Boolean {
            val loader = loaders().firstOrNull { it.config.placementId == placementId && it.isLoading } ?: return false
            loader.waiters += action
            return true
        }
    }
}
