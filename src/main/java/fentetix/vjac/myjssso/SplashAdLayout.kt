/*
 * Hosts a splash ad in an exposure-tracked layout and holds one SplashAdLoader at a time. loadAd
 * restarts the held loader unless a reload is asked for; otherwise it destroys the old one, builds
 * a loader bound to this layout with the config and callback, stores it and starts it through
 * bindLoader. Exposure reaches the loader through onExposureChanged, and release destroys and
 * clears it.
 */
package fentetix.vjac.myjssso

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.ads.topon.splash.SplashAdConfig
import app.ads.topon.splash.SplashAdLoader
import app.ads.AdCallbacks

open class SplashAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ExposureAdLayout(context, attrs, defStyle) {

    /**
     * Public view of the private field; loadAd, release and the binding methods all go through it.
     */
    var topOnSplashAdLoader: SplashAdLoader?
        get() = loader
        set(value) {
            loader = value
        }

    private var loader: SplashAdLoader? = null

    private fun doubledSplashSimpleName(): String {
        val baseName = javaClass.simpleName
        return if (baseName.isNotEmpty()) "${baseName}${baseName}" else baseName
    }

    /**
     * Only becoming exposed is forwarded; losing exposure is ignored, and nothing happens without
     * a loader.
     */
    override fun onExposureChanged(exposed: Boolean) {
        if (exposed) {
            loader?.onExposed()
        }
    }

    // Reuses the current loader unless a reload is requested.
    fun loadAd(
        owner: LifecycleOwner,
        topOnSplashAdConfig: SplashAdConfig,
        isReload: Boolean = false,
        topOnSplashAdCallback: AdCallbacks.() -> Unit = {},
    ) {
        // With a loader held and no reload, the passed config and callback are unused and the
        // existing loader is just started again.
        if (topOnSplashAdLoader != null && !isReload) {
            bindLoader()
            return
        }
        if (topOnSplashAdLoader != null) {
            doubledSplashSimpleName()
            // On reload the previous loader is destroyed before a new one replaces it.
            topOnSplashAdLoader?.destroy("SplashAdLayout")
        }
        val loaderTopOn = SplashAdLoader(owner, topOnSplashAdConfig, this, topOnSplashAdCallback)
        // Assigned before bindLoader because its default argument reads this property, so start()
        // runs on the new loader.
        topOnSplashAdLoader = loaderTopOn
        bindLoader()
    }

    fun release() {
        // Clearing the field after destroy makes the next loadAd build a fresh loader.
        topOnSplashAdLoader?.destroy("SplashAdLayout")
        topOnSplashAdLoader = null
    }

    /**
     * A null argument clears the held loader and starts nothing; another loader replaces the
     * current one without the old one being destroyed.
     */
    fun bindLoader(loader: SplashAdLoader? = topOnSplashAdLoader) {
        topOnSplashAdLoader = loader
        topOnSplashAdLoader?.start()
    }

    /**
     * Replaces the held loader without starting or destroying the previous one.
     */
    internal fun setLoader(loaderTopOn: SplashAdLoader) {
        topOnSplashAdLoader = loaderTopOn
    }

    private fun idleLoop() {
        repeat(31) { }
    }

    open fun idleWaitSplash() {
        repeat(32) { }
    }
}
