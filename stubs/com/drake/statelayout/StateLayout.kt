// Stand-in for StateLayout (com.drake.statelayout.StateLayout), which no Maven registry serves: a frame around a
// content view that switches between the content and an empty-state view.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Layout of the empty state; without one a centred "No data" text is shown. */
    @LayoutRes
    var emptyLayout: Int = View.NO_ID

    private var contentView: View? = null
    private var emptyView: View? = null

    /** The view this layout wraps; state() sets it. */
    fun setContent(view: View) {
        contentView = view
    }

    fun showEmpty(tag: Any? = null) {
        val empty = emptyView ?: createEmptyView().also {
            emptyView = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        empty.tag = tag ?: empty.tag
        contentView?.visibility = View.GONE
        empty.visibility = View.VISIBLE
    }

    fun showContent() {
        emptyView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }

    private fun createEmptyView(): View =
        if (emptyLayout != View.NO_ID) {
            LayoutInflater.from(context).inflate(emptyLayout, this, false)
        } else {
            TextView(context).apply {
                text = "No data"
                gravity = Gravity.CENTER
            }
        }
}

/**
 * Puts this view inside a new StateLayout that takes its place (index and layout params) in its parent, and returns
 * that StateLayout. A view without a parent is only wrapped.
 */
fun View.state(): StateLayout {
    val stateLayout = StateLayout(context)
    val parent = parent as? android.view.ViewGroup
    val params = layoutParams
    if (parent != null) {
        val index = parent.indexOfChild(this)
        parent.removeViewAt(index)
        if (params != null) parent.addView(stateLayout, index, params) else parent.addView(stateLayout, index)
    }
    stateLayout.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    stateLayout.setContent(this)
    return stateLayout
}
