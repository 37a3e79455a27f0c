package app.ads.topon.nativead.loader

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.nativead.topon.BaseNativeAdRenderer
import ad.nativead.topon.DefaultNativeAdRenderer
import app.ads.Logger
import app.ads.NativeLoadBuilder
import app.ads.core.TopOnAdLoaderBase
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import fentetix.vjac.myjssso.NativeAdLayout

/**
 * Loads TopOn native ads of [NativeAdConfig.placementId] and, when it has a [container], renders
 * one into it with [render] once the container is exposed (a container not exposed yet gets the ad
 * on [onExposed]). Every callback set in [callback] runs on the main thread. The SDK shares its cache
 * among all loaders of a placement, so an ad preloaded by a loader without a container is the one a
 * later loader with a container shows. The loader destroys itself when [owner] reaches ON_DESTROY. It
 * does not retry a failed load.
 */
class NativeAdLoader(
    owner: LifecycleOwner,
    private val config: NativeAdConfig,
    private val container: NativeAdLayout? = null,
    private val render: BaseNativeAdRenderer = DefaultNativeAdRenderer(),
    callback: NativeLoadBuilder.() -> Unit = {},
) : TopOnAdLoaderBase<NativeLoadBuilder>(owner, NativeLoadBuilder().apply(callback)), ATNativeNetworkListener {

    private var atNative: ATNative? = null
    private var nativeAd: NativeAd? = null
    private var adView: ATNativeAdView? = null

    private var pendingShow = false

    init {
        container?.setLoader(this)
        register()
    }

    /** A view of the screen's own to register as the ad's close view (on the default renderer). */
    fun bindView(extra: View?) {
        (render as? DefaultNativeAdRenderer)?.setOverrideView(extra)
    }

    /** Loads an ad (a ready one cached for the placement is used) and shows it in the container. */
    fun start() {
        loadAd(false)
    }

    /**
     * Like [start]; autoLoad is kept for the callers' sake (the loader never refills by itself).
     */
    fun loadAd(autoLoad: Boolean = false) {
        if (postIfOffMain { loadAd(autoLoad) }) return
        if (isDestroyed || isLoading || isShowing) return
        val ad = requireNative()
        if (ad.checkValidAdCaches().isNotEmpty()) {
            // Posted, so a caller that stores the loader after loadAd returns sees it stored.
            post { onNativeAdLoaded() }
            return
        }
        isLoading = true
        Logger.logInfoTagged(LOG_TAG, "request native, placementId = ${config.placementId}")
        callbacks.onRequest()
        ad.makeAdRequest()
    }

    /** The container became exposed: shows an ad that waits for it. */
    fun onExposed() {
        if (postIfOffMain { onExposed() }) return
        if (pendingShow && !isDestroyed) {
            show()
        }
    }

    /** Renders the current ad again (e.g. into a re-created view); reports whether there was one. */
    fun reRender(callback: (Boolean) -> Unit = {}) {
        val ad = nativeAd
        val view = adView
        if (isDestroyed || ad == null || view == null) {
            callback(false)
            return
        }
        ad.renderAdView(view, render)
        callback(true)
    }

    /** The shown ad and the ready ones of the placement. */
    fun getAds(): List<ATAdInfo> = listOfNotNull(nativeAd?.adInfo) + peekAdCaches()

    override fun peekAdCaches(): List<ATAdInfo> = requireNative().checkValidAdCaches()

    fun isShowing(): Boolean = isShowing

    fun isReady(): Boolean = !isDestroyed && peekAdCaches().isNotEmpty()

    // With force, the shown ad is taken out of the container.
    override fun onReset(force: Boolean) {
        pendingShow = false
        if (force) removeAd()
    }

    /** Takes the shown ad out of the container and destroys the loader. */
    fun release() = destroy("release")

    override fun onDestroyed(tag: String) {
        Logger.logInfoTagged(LOG_TAG, "destroy ($tag), placementId = ${config.placementId}")
        removeAd()
        pendingShow = false
    }

    // ==== ATNativeNetworkListener, called by the SDK on the main thread ====

    override fun onNativeAdLoaded() {
        if (isDestroyed) return
        isLoading = false
        Logger.logInfoTagged(LOG_TAG, "native loaded, placementId = ${config.placementId}")
        callbacks.onLoaded()
        if (container != null) {
            if (container.isExposed()) show() else pendingShow = true
        }
    }

    override fun onNativeAdLoadFail(adError: AdError) {
        if (isDestroyed) return
        isLoading = false
        Logger.logInfoTagged(LOG_TAG, "native load fail, ${adError.fullErrorInfo}")
        callbacks.onLoadFailed(adError)
    }

    // ==== helpers ====

    private fun show() {
        pendingShow = false
        val layout = container ?: return
        val ad = requireNative().getNativeAd() ?: return
        removeAd()
        nativeAd = ad
        val view = ATNativeAdView(layout.context)
        adView = view
        layout.removeAllViews()
        layout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        ad.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdImpressed(view: ATNativeAdView, adInfo: ATAdInfo) {
                if (!isDestroyed) callbacks.onShown(adInfo)
            }

            override fun onAdClicked(view: ATNativeAdView, adInfo: ATAdInfo) {
                if (!isDestroyed) callbacks.onClicked(adInfo)
            }
        })
        ad.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(view: ATNativeAdView, adInfo: ATAdInfo) {
                if (callbacks.onClosed(adInfo)) removeAd()
            }
        })
        isShowing = true
        ad.renderAdView(view, render)
        ad.prepare(view)
    }

    private fun removeAd() {
        adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        adView = null
        nativeAd?.destory()
        nativeAd = null
        isShowing = false
    }

    @Synchronized
    private fun requireNative(): ATNative {
        return atNative ?: ATNative(findContext(container), config.placementId, this).also {
            val extra = HashMap<String, Any>()
            if (config.width > 0) extra["key_width"] = config.width
            if (config.height > 0) extra["key_height"] = config.height
            it.setLocalExtra(extra)
            atNative = it
        }
    }

    companion object {
        private const val LOG_TAG = "TopOnNative"

        /**
         * Every loader not destroyed yet.
         */
        fun loaders(): List<NativeAdLoader> = loadersOf(NativeAdLoader::class.java)
    }
}
