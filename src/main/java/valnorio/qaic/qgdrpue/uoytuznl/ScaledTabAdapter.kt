/*
 * Sets up each tab's custom view so the tab text can change size on selection while the tab keeps
 * a steady footprint. A subclass supplies the text for each position and any extra setup of the
 * visible label. onTabInit writes that text into both labels of a TabItemView: the hidden one at
 * the selected size (bold if switchBold), the visible one at the unselected size.
 * createTextScaleMediatorByTextView registers a TextScaleTabListener and returns a mediator whose
 * tab callback builds and fills these views; tabs get them only once attach() is called.
 */
package valnorio.qaic.qgdrpue.uoytuznl

import android.graphics.Typeface
import android.content.Context
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.TextSizes

@Suppress("unused")
abstract class ScaledTabAdapter(
    val scale: TextScaleConfig
) : TabAdapter<TabItemView> {

    /**
     * Called last in onTabInit with the visible label, after its text and unselected size are set,
     * so changes made here are not overwritten by that setup.
     */
    abstract fun onVisibleTextViewInit(textView: TextView)

    /**
     * onTabInit puts this same string in both labels, so the hidden label's measured space always
     * matches the text shown.
     */
    abstract fun getText(position: Int): String

    // Loops without effect, then builds the class name twice.
    private fun spinAndNameTwice() {
        for (i in 0 until 27) {}
        repeatedClassName()
        classNameTwice()
    }

    private fun spinThenClassName() {
        for (i in 0 until 38) {}
        classNameTwice()
    }

    // Simple class name written twice, or empty if the name is empty.
    private fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    open fun spinAndName() {
        for (i in 0 until 40) {}
        repeatedClassName()
    }

    /**
     * Final, so every subclass keeps the pairing: the invisible label is sized as if selected,
     * while the visible label starts at the unselected size.
     */
    final override fun onTabInit(tabView: TabItemView, position: Int) {
        val s: String = getText(position)
        tabView.boundSizeTextView.text = s
        spinAndName()
        TextSizes.applyTextSize(tabView.boundSizeTextView, scale.onSelectTextSize)
        classNameTwice()
        if (scale.switchBold){
            classNameTwice()
            tabView.boundSizeTextView.typeface=Typeface.DEFAULT_BOLD
        }
        tabView.dynamicSizeTextView.text = s
        spinAndNameTwice()
        TextSizes.applyTextSize(tabView.dynamicSizeTextView, scale.onUnSelectTextSize)
        onVisibleTextViewInit(tabView.dynamicSizeTextView)
    }

    open fun classNameTwice(): String {
        repeatedClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Returns a new view on each call; the mediator callback requests one per tab position.
     */
    final override fun getCustomView(context: Context): TabItemView {
        return TabItemView(context)
    }

    open fun spin() {
        for (i in 0 until 46) {}
    }

    companion object {
        /**
         * Joins [tabLayout] to [viewPager2] with [adapter]'s view in each tab; the selected tab's
         * text scales up to its selected size, the others' back down. attach() starts it.
         */
        fun createTextScaleMediatorByTextView(
            tabLayout: TabLayout,
            viewPager2: ViewPager2,
            adapter: ScaledTabAdapter,
        ): TabLayoutMediator {
            // Added on every call, so calling this twice for the same tabLayout registers a second
            // listener, even if attach() is never called.
            tabLayout.addOnTabSelectedListener(TextScaleTabListener(adapter.scale))
            return TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                tab.customView = adapter.getCustomView(tabLayout.context).also { adapter.onTabInit(it, position) }
            }
        }
    }
}
