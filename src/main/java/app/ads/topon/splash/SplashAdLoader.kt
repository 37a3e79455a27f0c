package app.ads.topon.splash

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.core.common.model.AdStartInfo
import app.ads.AdCallbacks
import app.ads.Logger
import app.cleaner.core.base.srv.MainThreadHandler
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.blankj.utilcode.util.Utils
import fentetix.vjac.myjssso.SplashAdLayout
import java.util.concurrent.CopyOnWriteArrayList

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
    private val owner: LifecycleOwner,
    private val config: SplashAdConfig,
    private val container: SplashAdLayout? = null,
    callback: AdCallbacks.() -> Unit = {},
) : ATSplashAdListener, LifecycleEventObserver, MainThreadHandler {

    private val callbacks = AdCallbacks().apply(callback)
    private var splashAd: ATSplashAd? = null

    private var autoLoad = false
    private var isLoading = false
    // A load started after a close to refill the SDK cache; its result is not reported.
    private var isPreloading = false
    private var isFailed = false
    private var isTimeout = false
    private var isShowing = false
    private var pendingShow = false
    private var isDestroyed = false

    init {
        loaders.add(this)
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroy("created after ON_DESTROY")
        } else if (!postIfOffMain { owner.lifecycle.addObserver(this) }) {
            owner.lifecycle.addObserver(this)
        }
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

    /**
     * The ready ads the SDK holds for the placement, without side effects.
     */
    fun peekAdCaches(): List<ATAdInfo> = requireSplashAd().checkValidAdCaches()

    /**
     * The ready ads the SDK holds for the placement; with destroyAfter the loader is destroyed
     * after reading them (for a loader made only to ask).
     */
    fun getAdCaches(destroyAfter: Boolean): List<ATAdInfo> {
        val caches = peekAdCaches()
        if (destroyAfter) {
            destroy("getAdCaches")
        }
        return caches
    }

    /**
     * Drops pending work and state so the next [start] begins afresh; an ad on screen is only
     * dropped with force.
     */
    fun reset(force: Boolean) {
        if (postIfOffMain { reset(force) }) return
        if (isShowing && !force) return
        removeAllCallbacks()
        isLoading = false
        isPreloading = false
        isFailed = false
        isTimeout = false
        isShowing = false
        pendingShow = false
    }

    fun destroy(tag: String) {
        if (postIfOffMain { destroy(tag) }) return
        if (isDestroyed) return
        isDestroyed = true
        Logger.logInfoTagged(LOG_TAG, "destroy ($tag), placementId = ${config.placementId}")
        owner.lifecycle.removeObserver(this)
        loaders.remove(this)
        removeAllCallbacks()
        splashAd?.onDestory()
        isLoading = false
        isShowing = false
        pendingShow = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy("ON_DESTROY")
        }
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
        val activity = findActivity()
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
            findContext(), config.placementId, this, timeoutMillis().toInt()
        ).also { splashAd = it }
    }

    private fun timeoutMillis(): Long =
        if (config.splashTimeout > 0L) config.splashTimeout else DEFAULT_TIMEOUT

    private fun findContext(): Context =
        container?.context ?: (owner as? Fragment)?.context ?: owner as? Context ?: Utils.getApp()

    private fun findActivity(): Activity? {
        (owner as? Fragment)?.activity?.let { return it }
        (owner as? Activity)?.let { return it }
        var context: Context? = container?.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * Off the main thread, posts the action to it and returns true; on it, returns false.
     */
    private fun postIfOffMain(action: () -> Unit): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) return false
        post { action() }
        return true
    }

    companion object {
        private const val LOG_TAG = "TopOnSplash"
        private const val DEFAULT_TIMEOUT = 5000L
        private const val TIMEOUT_CODE = "splash_timeout"

        private val loaders = CopyOnWriteArrayList<SplashAdLoader>()

        /**
         * Every loader not destroyed yet.
         */
        fun loaders(): List<SplashAdLoader> = loaders.toList()
    }
}
