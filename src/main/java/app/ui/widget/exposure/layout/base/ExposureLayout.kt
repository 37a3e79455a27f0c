package app.ui.widget.exposure.layout.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.data.storage.file.scan.VisibilityTracker

/**
 * A FrameLayout that reports its exposure: true once it is drawn on screen, false when it stops
 * being visible after that. Tracking runs only while the layout is attached to a window.
 */
open class ExposureLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val exposureHandler: ExposureHandler = ExposureHandler(this)

    /**
     * Replaces any callback set before; it is called on the main thread.
     */
    fun setExposureCallback(callback: (exposed: Boolean) -> Unit) {
        exposureHandler.setCallback(callback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        exposureHandler.attach()
    }

    override fun onDetachedFromWindow() {
        // Detaching reports false if true was reported before.
        exposureHandler.detach()
        super.onDetachedFromWindow()
    }

    /**
     * Exposure state of one view, kept by a [VisibilityTracker]: exposed is the tracker's notified
     * state.
     */
    class ExposureHandler(view: View) {
        private val tracker = VisibilityTracker(view)

        fun setCallback(callback: (exposed: Boolean) -> Unit) {
            tracker.setCallback { visible -> callback(visible) }
        }

        fun attach() = tracker.attach()

        fun detach() = tracker.detach()

        fun isExposed(): Boolean = tracker.isNotified
    }
}
