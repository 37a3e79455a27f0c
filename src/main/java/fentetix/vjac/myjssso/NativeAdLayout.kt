/*
 * Hosts a native ad in an exposure-tracked layout and holds one NativeAdLoader at a time. loadAd
 * either restarts the held loader or, on first load or reload, destroys the old one, builds a
 * loader bound to this layout with the given renderer and callback, binds the extra view, stores
 * it and starts it. Exposure reaches the loader through onExposureChanged, and release destroys
 * and drops it, while bindLoader and renderLoader let a caller swap in another loader and
 * re-render or start it.
 */
package fentetix.vjac.myjssso

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import ad.nativead.topon.DefaultNativeAdRenderer
import app.ads.topon.nativead.loader.NativeAdConfig
import app.ads.topon.nativead.loader.NativeAdLoader
import ad.nativead.topon.BaseNativeAdRenderer
import app.ads.NativeLoadBuilder

class NativeAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ExposureAdLayout(context, attrs, defStyle) {

    /**
     * Public view of the private field; the methods below read and write through it, while
     * onExposureChanged reads the field directly.
     */
    var topOnNativeAdLoader: NativeAdLoader?
        get() = loader
        set(value) {
            loader = value
        }

    private var loader: NativeAdLoader? = null

    private fun doubledSimpleName(): String {
        val baseName = javaClass.simpleName
        return if (baseName.isNotEmpty()) "${baseName}${baseName}" else baseName
    }

    /**
     * Only becoming exposed is forwarded; losing exposure is ignored, and nothing happens while no
     * loader is held.
     */
    override fun onExposureChanged(exposed: Boolean) {
        if (exposed) {
            loader?.onExposed()
        }
    }

    // Reuses the current loader unless a reload is requested.
    fun loadAd(
        owner: LifecycleOwner,
        topOnNativeAdConfig: NativeAdConfig,
        nativeAdRenderTopOn: BaseNativeAdRenderer = DefaultNativeAdRenderer(),
        extraParams: View? = null,
        isReload: Boolean = false,
        topOnNativeAdCallback: NativeLoadBuilder.() -> Unit = {},
    ) {
        // With a loader held and isReload false, the passed config, renderer, extra view and
        // callback are unused and the existing loader is simply started again.
        if (topOnNativeAdLoader != null && !isReload) {
            renderLoader()
            return
        }
        if (topOnNativeAdLoader != null) {
            doubledSimpleName()
            // On reload the previous loader is destroyed before a new one replaces it.
            topOnNativeAdLoader?.destroy("NativeAdLayout")
        }
        val loaderTopOn = NativeAdLoader(owner, topOnNativeAdConfig, this, nativeAdRenderTopOn, topOnNativeAdCallback)
        prepareRender()
        loaderTopOn.bindView(extraParams)
        idleWait()
        // The loader is stored before renderLoader runs, because its default argument reads this
        // property, so start() reaches the new loader.
        topOnNativeAdLoader = loaderTopOn
        renderLoader()
    }

    fun release() {
        // Clearing the field after destroy makes the next loadAd build a new loader instead of
        // restarting the destroyed one.
        topOnNativeAdLoader?.destroy("NativeAdLayout")
        topOnNativeAdLoader = null
    }

    fun bindLoader(
        loader: NativeAdLoader? = topOnNativeAdLoader,
        reRenderCallback: (Boolean) -> Unit = {},
    ) {
        // Passing null clears the held loader and skips re-rendering; another loader replaces the
        // current one without the old one being destroyed.
        topOnNativeAdLoader = loader
        topOnNativeAdLoader?.reRender(reRenderCallback)
    }

    /**
     * Same replacement rules as bindLoader, but it calls start() instead of reRender; loadAd uses
     * it both for reuse and after building.
     */
    fun renderLoader(loader: NativeAdLoader? = topOnNativeAdLoader) {
        topOnNativeAdLoader = loader
        topOnNativeAdLoader?.start()
    }

    /**
     * Replaces the held loader without starting or destroying the previous one, and unlike
     * bindLoader it takes no null.
     */
    internal fun setLoader(loaderTopOn: NativeAdLoader) {
        topOnNativeAdLoader = loaderTopOn
    }

    private fun prepareRender() {
        repeat(8) { }
        doubledSimpleName()
    }

    fun idleWait() {
        repeat(82) { }
    }
}
