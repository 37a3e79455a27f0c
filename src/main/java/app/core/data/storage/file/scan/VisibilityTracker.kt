package app.core.data.storage.file.scan

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.cleaner.core.base.srv.MainThreadHandler
import kotlin.math.abs
import shared.VisibilityCallback

/**
 * 跟踪 View 的可见性：变为可见后延迟 delayMillis 回调 true；不可见时取消待执行的回调，若已回调过 true 则回调 false。
 *
 * 通过 [android.view.ViewTreeObserver.OnPreDrawListener] 在每次绘制前检查；
 * minVisibleFraction 大于 0 时，宽和高的可见部分都须超过该比例才视为可见。
 * 需调用 [attach] / [detach] 注册和移除监听。
 */
class VisibilityTracker(private val view: View) : ViewTreeObserver.OnPreDrawListener,
    MainThreadHandler {

    private var delayMillis: Long = 0L
    private var minVisibleFraction: Float = 0f              // 0 表示只要有像素可见即触发
    private var callback: VisibilityCallback? = null
    private val visibleRect by lazy { Rect() }
    /**
     * Stays true after the delayed task runs, so later pre-draws of a visible view post nothing
     * new until the callback is cancelled.
     */
    private var shown = false
    private var scheduled = false
    private var delayedTask: Runnable? = null
    private var attached = false
    private var enabled = true      // false 时取消待触发的回调，已回调过 true 则回调 false
    private var active = true

    fun setCallback(callback: VisibilityCallback) {
        this.callback = callback
    }

    fun setDelayMillis(delayMillis: Long) {
        this.delayMillis = delayMillis
    }

    fun setMinVisibleFraction(minVisibleFraction: Float) {
        this.minVisibleFraction = minVisibleFraction
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled) scheduleNotify() else cancelNotify()
    }

    fun setActive(active: Boolean) {
        this.active = active
        if (active) scheduleNotify() else cancelNotify()
    }

    val isNotified: Boolean get() = shown

    fun attach() {
        attached = true
        val observer: ViewTreeObserver = view.viewTreeObserver
        if (observer.isAlive) {
            observer.addOnPreDrawListener(this)
        }
        scheduleNotify()
    }

    fun detach() {
        attached = false
        val observer: ViewTreeObserver = view.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        }
        cancelNotify()
    }

    override fun onPreDraw(): Boolean {
        // A view that is off screen, or has itself or an ancestor not visible, counts as hidden.
        val visible: Boolean = view.getLocalVisibleRect(visibleRect) && view.isShown
        if (!visible) {
            cancelNotify()
            return true
        }
        // 计算可见比例阈值
        if (minVisibleFraction > 0f) {
            // Example: view 200x100, fraction 0.5 needs visible width above 100 and height above
            // 50; exactly 100 wide is not enough.
            val visibleW: Int = abs(visibleRect.right - visibleRect.left)
            val visibleH: Int = abs(visibleRect.bottom - visibleRect.top)
            val enoughH: Boolean = visibleH > view.height * minVisibleFraction
            val enoughW: Boolean = visibleW > view.width * minVisibleFraction
            if (enoughH && enoughW) scheduleNotify() else cancelNotify()
        } else {
            scheduleNotify()
        }
        // Returning true never blocks the draw.
        return true
    }

    private fun scheduleNotify() {
        // Posts at most one pending task while attached, enabled and active.
        if (!attached || !enabled || !active || scheduled) return
        scheduled = true
        delayedTask = Runnable { dispatchShown() }
        postDelayed(delayedTask, delayMillis)
    }

    private fun dispatchShown() {
        if (!shown) {
            shown = true
            callback?.onVisibilityChanged(true)
        }
    }

    private fun cancelNotify() {
        // Reports false only after true was delivered, and only once per true.
        if (!scheduled) return
        scheduled = false
        removeCallback(delayedTask)
        if (shown) {
            shown = false
            callback?.onVisibilityChanged(false)
        }
    }
}
