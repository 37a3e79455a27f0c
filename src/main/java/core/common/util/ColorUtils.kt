package core.common.util

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/**
 * Resource and colour helpers that read through the app context, text from HTML, checks whether a
 * screen is still there, and a countdown. Callers that name these under other names import them
 * with an alias.
 */
object ColorUtils {

    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(AppContext.getContext(), colorRes)

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(AppContext.getContext(), drawableRes)?.apply {
            // Sized to its intrinsic bounds, so setCompoundDrawables can draw it as it is.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    @JvmName("getDrawableOf")
    fun Int.getDrawable(): Drawable = getDrawable(this)!!

    fun getResourceText(@StringRes stringRes: Int): String = AppContext.getContext().getString(stringRes)

    @JvmName("getResourceTextOf")
    fun Int.getResourceText(): String = getResourceText(this)

    /** The text with its HTML markup applied, e.g. a <font color> part coloured. */
    fun fromHtml(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmName("fromHtmlOf")
    fun String.fromHtml(): Spanned = fromHtml(this)

    /** The text with its HTML markup removed. */
    fun plainText(text: String): String = fromHtml(text).toString()

    /** True when the activity is missing, finishing or destroyed. */
    fun isInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmName("isInvalidOf")
    fun Activity.isInvalid(): Boolean = isInvalid(this)

    /** True when the fragment is not added to a live activity, or is being removed. */
    fun isInvalid(fragment: Fragment): Boolean =
        !fragment.isAdded || fragment.isRemoving || isInvalid(fragment.activity)

    /** Runs [block] once, when [owner] is destroyed. */
    fun onLifecycleDestroy(owner: LifecycleOwner, block: () -> Unit) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                block()
            }
        })
    }

    @JvmName("onLifecycleDestroyOf")
    fun LifecycleOwner.onLifecycleDestroy(block: () -> Unit) = onLifecycleDestroy(this, block)

    /** Runs [block] now when this owner is started, else once when it starts; never after it is destroyed. */
    fun LifecycleOwner.runOnLoaded(block: () -> Unit) {
        val state = lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            block()
        } else if (state != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    block()
                }
            })
        }
    }

    /**
     * Counts down from [totalIterations] to 1 on the main thread of [scope]: onTickAction gets the count
     * left, every [interval] ms, then onFinishAction runs. Cancelling the job runs onCanceledAction instead.
     */
    fun startCountdown(
        totalIterations: Int,
        scope: CoroutineScope,
        interval: Long = 1000L,
        onTickAction: (Int) -> Unit,
        onCanceledAction: () -> Unit = {},
        onFinishAction: () -> Unit
    ): Job = scope.launch(Dispatchers.Main) {
        try {
            for (remaining in totalIterations downTo 1) {
                onTickAction(remaining)
                delay(interval)
            }
        } catch (e: CancellationException) {
            onCanceledAction()
            throw e
        }
        onFinishAction()
    }
}
