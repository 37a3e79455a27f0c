/*
 * Provides a TextView whose layout requests can be switched off. While skipRequestLayout is true,
 * requestLayout returns without passing the request to the parent class, so the view is not
 * remeasured. Setting the flag back to false restores normal behavior. The remaining helpers
 * return the runtime simple class name doubled, or unchanged when it is empty.
 */
package valnorio.qaic.qgdrpue.uoytuznl

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

class SkippableTextView(context: Context) : AppCompatTextView(context) {

    /**
     * 控制标记来阻止requestLayout被调用。
     */
    var skipRequestLayout = false

    private fun checkedDoubledClassName(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun idleTick() {
        for (i in 0 until 65) {
        }
        doubledClassName()
    }

    fun repeatedClassName(): String {
        checkedDoubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Skipped requests are not stored anywhere, so a caller that needs a fresh layout after
     * clearing the flag must call requestLayout again.
     */
    override fun requestLayout() {
        if (!skipRequestLayout) {
            super.requestLayout()
        }
    }

    private fun idleLoop() {
        for (i in 0 until 57) {
        }
    }

    private fun shortIdleLoop() {
        for (i in 0 until 20) {
        }
    }

    fun idleSpin() {
        for (i in 0 until 39) {
        }
    }
}
