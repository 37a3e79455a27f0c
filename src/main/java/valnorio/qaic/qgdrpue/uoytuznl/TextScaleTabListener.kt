package valnorio.qaic.qgdrpue.uoytuznl

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.util.TypedValue
import com.google.android.material.tabs.TabLayout

/**
 * Scales the shown text of a tab made by a ScaledTabAdapter: it grows to the selected size when
 * the tab is selected and shrinks back when another one is. The hidden text keeps the tab's
 * size, so the animation asks for no layout.
 */
class TextScaleTabListener(private val scale: TextScaleConfig) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) = animate(tab, scale.onSelectTextSize, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = animate(tab, scale.onUnSelectTextSize, false)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun animate(tab: TabLayout.Tab, toSp: Int, selected: Boolean) {
        val textView = (tab.customView as? TabItemView)?.dynamicSizeTextView ?: return
        val metrics = textView.resources.displayMetrics
        val from = textView.textSize / metrics.scaledDensity
        if (scale.switchBold) {
            textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        ValueAnimator.ofFloat(from, toSp.toFloat()).apply {
            duration = DURATION_MS
            addUpdateListener {
                textView.skipRequestLayout = true
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.animatedValue as Float)
                textView.skipRequestLayout = false
            }
            start()
        }
    }

    private companion object {
        const val DURATION_MS = 200L
    }
}
