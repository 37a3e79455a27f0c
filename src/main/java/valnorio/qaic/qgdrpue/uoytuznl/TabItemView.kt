/*
 * Stacks two labels in a FrameLayout: an invisible one that still counts in measuring, and a
 * centered visible SkippableTextView. Both are added in init in that order, so the visible label
 * is drawn above the hidden one. ScaledTabAdapter fills both with the same text.
 */
package valnorio.qaic.qgdrpue.uoytuznl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

@Suppress("unused")
class TabItemView(context: Context) : FrameLayout(context) {
    val boundSizeTextView: TextView = TextView(context).apply {
        // INVISIBLE rather than GONE, so it still counts when the FrameLayout sizes itself from
        // its largest child.
        visibility = View.INVISIBLE
    }
    val dynamicSizeTextView: SkippableTextView = SkippableTextView(context).apply {
        // With FrameLayout's default params it fills the frame, so centering keeps its text in the
        // middle of the space the hidden label sets.
        gravity = Gravity.CENTER
    }

    init {
        addView(boundSizeTextView)
        addView(dynamicSizeTextView)
    }

    // Simple class name written twice, or empty if the name is empty.
    private fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun spinAndName() {
        for (i in 0 until 50) {}
        spin()
        repeatedClassName()
    }

    private fun spinTwiceAndName() {
        for (i in 0 until 27) {}
        spinAndName()
        repeatedClassName()
    }

    private fun longSpinAndName() {
        for (i in 0 until 92) {}
        spinAndName()
    }

    // Loop without effect.
    private fun spin() {
        for (i in 0 until 94) {}
    }
}
