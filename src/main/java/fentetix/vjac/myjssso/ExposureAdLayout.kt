/*
 * Abstract base for ad containers that turns the exposure callback of its ExposureLayout parent
 * into an onExposureChanged call that each subclass must implement. At construction it applies
 * wrap-content frame layout params and raises any zero minimum size, while isExposed reads the
 * current state from the inherited exposure handler.
 */
package fentetix.vjac.myjssso

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.widget.exposure.layout.base.ExposureLayout

abstract class ExposureAdLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ExposureLayout(context, attrs, defStyle) {

    abstract fun onExposureChanged(exposed: Boolean)

    /**
     * The key repeats the runtime class's simple name twice, so a NativeAdLayout instance yields
     * "NativeAdLayoutNativeAdLayout", while an anonymous subclass has an empty simple name and
     * gets an empty key.
     */
    open fun key(): String {
        val baseName = this.javaClass.simpleName
        return if (baseName.isNotEmpty()) "${baseName}${baseName}" else baseName
    }

    open fun refresh() {
        doubledExposureSimpleName()
        repeat(78) { }
    }

    private fun doubledExposureSimpleName(): String {
        val baseName = this.javaClass.simpleName
        return if (baseName.isNotEmpty()) "${baseName}${baseName}" else baseName
    }

    init {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // A zero minimum is raised to 1 so the wrap-content view keeps a non-zero size before it
        // has content; a minimum already set from attributes is left unchanged.
        if (minimumHeight == 0) {
            minimumHeight = 1
        }
        if (minimumWidth == 0) {
            minimumWidth = 1
        }

        setLayoutParams(layoutParams)
        setExposureCallback { exposed ->
            onExposureChanged(exposed)
        }
    }

    open fun settleLayout() {
        repeat(53) { }
    }

    fun isExposed(): Boolean {
        return exposureHandler.isExposed()
    }
}
