package app.ads.core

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
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.blankj.utilcode.util.Utils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Loads (and, with [InsertAdConfig.autoShow] and [InsertAdConfig.autoRender], shows) TopOn
 * interstitials of [InsertAdConfig.placementId]. Every callback set in [callback] runs on the main
 * thread. The SDK shares its cache and loading state among all loaders of a placement, so a loader
 * made only to ask ([getAdCaches], [isRequesting]) sees what another one loaded. The loader destroys
 * itself when [owner] reaches ON_DESTROY. It does not retry a failed load.
 */
class InsertLoader(
    private val owner: LifecycleOwner,
    private val config: InsertAdConfig,
    callback: AdCallbacks.() -> Unit = {},
) : ATInterstitialListener, LifecycleEventObserver, MainThreadHandler {

    private val callbacks = AdCallbacks().apply(callback)
    private var interstitial: ATInterstitial? = null

    private var autoLoad = false
    private var isLoading = false
    // A load started after a close to refill the SDK cache; its result is not reported.
    private var isPreloading = false
    private var isShowing = false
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
     * onAdRenderFail.
     */
    fun show() {
        if (postIfOffMain { show() }) return
        val ad = interstitial
        val activity = findActivity()
        if (isDestroyed || ad == null || activity == null || !ad.isAdReady()) {
            Logger.logInfoTagged(LOG_TAG, "interstitial render fail, activity = $activity")
            callbacks.onAdRenderFail?.invoke()
            return
        }
        isShowing = true
        ad.show(activity)
    }

    /** True while a load of the placement is running, whichever loader started it. */
    fun isRequesting(): Boolean = isLoading || requireInterstitial().checkAdStatus().isLoading

    /** The ready ads the SDK holds for the placement, without side effects. */
    fun peekAdCaches(): List<ATAdInfo> = requireInterstitial().checkValidAdCaches()

    /**
     * The ready ads the SDK holds for the placement; with destroyAfter the loader is destroyed after
     * reading them (for a loader made only to ask).
     */
    fun getAdCaches(destroyAfter: Boolean): List<ATAdInfo> {
        val caches = peekAdCaches()
        if (destroyAfter) {
            destroy("getAdCaches")
        }
        return caches
    }

    /**
     * Drops pending work and state so the next [loadAd] begins afresh; an ad on screen is only
     * dropped with force.
     */
    fun reset(force: Boolean) {
        if (postIfOffMain { reset(force) }) return
        if (isShowing && !force) return
        removeAllCallbacks()
        isLoading = false
        isPreloading = false
        isShowing = false
    }

    fun destroy(tag: String) {
        if (postIfOffMain { destroy(tag) }) return
        if (isDestroyed) return
        isDestroyed = true
        owner.lifecycle.removeObserver(this)
        loaders.remove(this)
        removeAllCallbacks()
        interstitial?.setAdListener(null)
        isLoading = false
        isShowing = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy("ON_DESTROY")
        }
    }

    // ==== ATInterstitialListener, called by the SDK on the main thread ====

    override fun onInterstitialAdLoaded() {
        if (isDestroyed) return
        isLoading = false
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

    private fun findContext(): Context =
        (owner as? Fragment)?.context ?: owner as? Context ?: Utils.getApp()

    private fun findActivity(): Activity? {
        (owner as? Fragment)?.activity?.let { return it }
        var context: Context? = owner as? Context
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
        private const val LOG_TAG = "TopOnInsert"

        private val loaders = CopyOnWriteArrayList<InsertLoader>()

        /**
         * Every loader not destroyed yet.
         */
        fun loaders(): List<InsertLoader> = loaders.toList()
    }
}
