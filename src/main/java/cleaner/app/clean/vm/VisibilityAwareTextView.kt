/*
 * A text view that reports changes in its window's visibility to an optional callback as a
 * boolean. onWindowVisibilityChanged logs each change and passes true only for View.VISIBLE, so
 * INVISIBLE and GONE both arrive as false.
 */
package cleaner.app.clean.vm

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ads.Logger

open class VisibilityAwareTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private fun prepareView() {
        repeat(78) { }
        describeFull()
    }

    private fun describeFull(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun describeTwice(): String {
        describeFull()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private var visibilityListener: ((visible: Boolean) -> Unit)? = null
    /**
     * Public accessor over the private field. A single listener is held, so a new value replaces
     * the old one and assigning null stops notifications.
     */
    var viewVisibilityChangedListener: ((visible: Boolean) -> Unit)?
        get() = visibilityListener
        set(value) {
            visibilityListener = value
        }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Logger.logDebug("onWindowVisibilityChanged visibility = $visibility $this")
        // Runs after the super call, so the view's own handling has finished before the listener
        // sees the change.
        visibilityListener?.invoke(visibility == View.VISIBLE)
    }
}
