package app.ads.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.cleaner.core.base.srv.MainThreadHandler
import com.anythink.core.api.ATAdInfo
import com.blankj.utilcode.util.Utils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the TopOn loaders (interstitial, splash, native) share: the [owner] whose ON_DESTROY destroys
 * the loader, the [callbacks], the loading/showing/destroyed state, [getAdCaches], [reset] and
 * [destroy], the registry behind each loader's `loaders()`, and the thread and context helpers.
 */
abstract class TopOnAdLoaderBase<C : Any>(
    protected val owner: LifecycleOwner,
    protected val callbacks: C,
) : LifecycleEventObserver, MainThreadHandler {

    protected var isLoading = false
    // A field without getter: one would clash with NativeAdLoader's isShowing() on the JVM.
    @JvmField protected var isShowing = false
    protected var isDestroyed = false

    /**
     * Lists the loader and observes [owner]; a loader made after ON_DESTROY is destroyed at once.
     * Called from the subclass's init block, after its properties are set, as destroy runs its
     * [onDestroyed].
     */
    protected fun register() {
        loaders.add(this)
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            destroy("created after ON_DESTROY")
        } else if (!postIfOffMain { owner.lifecycle.addObserver(this) }) {
            owner.lifecycle.addObserver(this)
        }
    }

    /**
     * The ready ads the SDK holds for the placement, without side effects (public on the
     * interstitial and splash loaders).
     */
    protected abstract fun peekAdCaches(): List<ATAdInfo>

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
     * Drops pending work and state so the next load begins afresh; an ad on screen is only
     * dropped with force.
     */
    fun reset(force: Boolean) {
        if (postIfOffMain { reset(force) }) return
        if (isShowing && !force) return
        removeAllCallbacks()
        isLoading = false
        isShowing = false
        onReset(force)
    }

    /** The loader's own part of [reset]. */
    protected abstract fun onReset(force: Boolean)

    fun destroy(tag: String) {
        if (postIfOffMain { destroy(tag) }) return
        if (isDestroyed) return
        isDestroyed = true
        owner.lifecycle.removeObserver(this)
        loaders.remove(this)
        removeAllCallbacks()
        isLoading = false
        isShowing = false
        onDestroyed(tag)
    }

    /** The loader's own part of [destroy]: lets go of its SDK object. */
    protected abstract fun onDestroyed(tag: String)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy("ON_DESTROY")
        }
    }

    /** The context of [view] if any, else of the owner, else the application. */
    protected fun findContext(view: View? = null): Context =
        view?.context ?: (owner as? Fragment)?.context ?: owner as? Context ?: Utils.getApp()

    /** The owner fragment's activity, else the first activity in [context]'s wrapper chain. */
    protected fun findActivity(context: Context?): Activity? {
        (owner as? Fragment)?.activity?.let { return it }
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Off the main thread, posts the action to it and returns true; on it, returns false.
     */
    protected fun postIfOffMain(action: () -> Unit): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) return false
        post { action() }
        return true
    }

    companion object {
        private val loaders = CopyOnWriteArrayList<TopOnAdLoaderBase<*>>()

        /**
         * Every loader of [type] not destroyed yet.
         */
        @JvmStatic
        protected fun <T> loadersOf(type: Class<T>): List<T> = loaders.filterIsInstance(type)
    }
}
