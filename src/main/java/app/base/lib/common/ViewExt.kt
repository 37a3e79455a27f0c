package app.base.lib.common

import android.view.View
import android.view.ViewGroup

/**
 * Takes the view out of its parent, if it has one, so it can be added elsewhere.
 */
fun View.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/**
 * Adds [view] (taken out of any earlier parent first) with [params]; a null view adds nothing.
 */
fun ViewGroup.addViewSafely(view: View?, params: ViewGroup.LayoutParams) {
    if (view == null) return
    view.detachFromParent()
    addView(view, params)
}
