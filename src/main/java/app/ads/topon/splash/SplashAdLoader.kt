package app.ads.topon.splash

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import ads.core.common.model.AdStartInfo
import app.ads.AdCallbacks
import app.ads.Logger
import app.ads.core.TopOnAdLoaderBase
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import fentetix.vjac.myjssso.SplashAdLayout

/**
 * Loads (and, with [SplashAdConfig.autoShow], shows) one TopOn splash ad for
 * [SplashAdConfig.placementId] into [container]. Every callback set in [callback] runs on the main
 * thread. The loader destroys itself when [owner] reaches ON_DESTROY. It does not retry a failed
 * load.
 *
 * With autoShow the ad is shown once it is loaded and the container is exposed; a container that
 * is not exposed yet gets the ad on [onExposed]. Without a container (or an activity to show in)
 * the show ends in onAdRenderFail.
 */
class SplashAdLoader(
    owner: LifecycleOwner,
    private val config: SplashAdConfig,
    private val container: SplashAdLayout? = null,
    callback: AdCallbacks.() -> Unit = {},
) : TopOnAdLoaderBase<AdCallbacks>(owner, AdCallbacks().apply(callback)), ATSplashAdListener {

    private var splashAd: ATSplashAd? = null

    private var autoLoad = false
    // A load started after a close to refill the SDK cache; its result is not reported.
    private var isPreloading = false
    private var isFailed = false
    private var isTimeout = false
    private var pendingShow = false

    init {
        register()
    }

    /**
     * Loads the ad; a ready ad already cached for the placement is used without a new request.
     */
    fun start() {
        loadAd(autoLoad)
    }

    /**
     * Like [start]. With autoLoad the loader refills the SDK cache after the ad is closed, without
     * reporting or showing that next ad.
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
        val ad = requireSplashAd()
        val hasCache = ad.isAdReady()
        isFailed = false
        isTimeout = false
        callbacks.onAdStart?.invoke(AdStartInfo(config.placementId, hasCache))
        if (hasCache) {
            // Posted, so a caller that stores the loader after loadAd returns sees it stored.
            post { onAdLoaded(false) }
            return
        }
        isLoading = true
        Logger.logInfoTagged(LOG_TAG, "request splash, placementId = ${config.placementId}")
        callbacks.onAdRequest?.invoke()
        ad.loadAd()
    }

    /**
     * The container became exposed: shows an ad that waits for it.
     */
    fun onExposed() {
        if (postIfOffMain { onExposed() }) return
        if (pendingShow && !isDestroyed) {
            show()
        }
    }

    /**
     * True once a load has failed and nothing more will come of it (the loader does not retry).
     */
    fun isRetryComplete(): Boolean = isFailed && !isLoading

    public override fun peekAdCaches(): List<ATAdInfo> = requireSplashAd().checkValidAdCaches()

    override fun onReset(force: Boolean) {
        isPreloading = false
        isFailed = false
        isTimeout = false
        pendingShow = false
    }

    override fun onDestroyed(tag: String) {
        Logger.logInfoTagged(LOG_TAG, "destroy ($tag), placementId = ${config.placementId}")
        splashAd?.onDestory()
        pendingShow = false
    }

    // ==== ATSplashAdListener, called by the SDK on the main thread ====

    override fun onAdLoaded(isTimeout: Boolean) {
        if (isDestroyed) return
        isLoading = false
        if (isPreloading) {
            isPreloading = false
            Logger.logInfoTagged(LOG_TAG, "splash preloaded, placementId = ${config.placementId}")
            return
        }
        // After onAdLoadTimeout reported the load as failed, a late ad just stays in the cache.
        if (this.isTimeout) return
        Logger.logInfoTagged(LOG_TAG, "splash loaded, placementId = ${config.placementId}")
        callbacks.onAdLoadSuccess?.invoke()
        if (config.autoShow) {
            if (container == null || container.isExposed()) show() else pendingShow = true
        }
    }

    override fun onAdLoadTimeout() {
        if (isDestroyed || isPreloading) return
        isLoading = false
        isTimeout = true
        isFailed = true
        Logger.logInfoTagged(LOG_TAG, "splash load timeout, placementId = ${config.placementId}")
        callbacks.onAdLoadFail?.invoke(AdError(TIMEOUT_CODE, "splash load timeout after ${timeoutMillis()} ms"))
    }

    override fun onNoAdError(adError: AdError) {
        if (isDestroyed) return
        isLoading = false
        if (isPreloading) {
            isPreloading = false
            return
        }
        isFailed = true
        Logger.logInfoTagged(LOG_TAG, "splash load fail, ${adError.fullErrorInfo}")
        // A failure after a timeout was already reported by onAdLoadTimeout.
        if (isTimeout) return
        callbacks.onAdLoadFail?.invoke(adError)
    }

    override fun onAdShow(adInfo: ATAdInfo) {
        if (isDestroyed) return
        Logger.logInfoTagged(LOG_TAG, "splash show, $adInfo")
        callbacks.onAdRenderSuccess?.invoke()
        callbacks.onAdShow?.invoke(adInfo)
    }

    override fun onAdClick(adInfo: ATAdInfo) {
        if (isDestroyed) return
        callbacks.onAdClick?.invoke(adInfo)
    }

    override fun onAdDismiss(adInfo: ATAdInfo, splashAdExtraInfo: ATSplashAdExtraInfo) {
        if (isDestroyed) return
        isShowing = false
        Logger.logInfoTagged(LOG_TAG, "splash dismiss, type = ${splashAdExtraInfo.dismissType}")
        callbacks.onAdClose?.invoke(adInfo)
        if (autoLoad && !isDestroyed && !isLoading) {
            isPreloading = true
            isLoading = true
            requireSplashAd().loadAd()
        }
    }

    // ==== helpers ====

    private fun show() {
        pendingShow = false
        val ad = splashAd
        val activity = findActivity(owner as? Activity ?: container?.context)
        if (ad == null || container == null || activity == null || !ad.isAdReady()) {
            Logger.logInfoTagged(LOG_TAG, "splash render fail, container = $container, activity = $activity")
            callbacks.onAdRenderFail?.invoke()
            return
        }
        isShowing = true
        ad.show(activity, container)
    }

    @Synchronized
    private fun requireSplashAd(): ATSplashAd {
        return splashAd ?: ATSplashAd(
            findContext(container), config.placementId, this, timeoutMillis().toInt()
        ).also { splashAd = it }
    }

    private fun timeoutMillis(): Long =
        if (config.splashTimeout > 0L) config.splashTimeout else DEFAULT_TIMEOUT

    companion object {
        private const val LOG_TAG = "TopOnSplash"
        private const val DEFAULT_TIMEOUT = 5000L
        private const val TIMEOUT_CODE = "splash_timeout"

        /**
         * Every loader not destroyed yet.
         */
        fun loaders(): List<SplashAdLoader> = loadersOf(SplashAdLoader::class.java)
    }
}
