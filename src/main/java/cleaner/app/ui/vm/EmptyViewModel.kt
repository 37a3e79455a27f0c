/*
 * Defines a view model with no state and no data work; its methods only build the doubled simple
 * class name or run empty loops.
 */
package cleaner.app.ui.vm

import valvaria.mqb.vbjarw.vknboqd.BaseViewModel

class EmptyViewModel: BaseViewModel() {

    private fun classNameKey(): String {
        getClassTag()
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    private fun settleBriefly() {
        settleDelay()
        for (index in 0 until 34) {
            // no-op
        }
    }

    private fun settleDelay() {
        for (index in 0 until 18) {
            // no-op
        }
        getClassTag()
    }

    /**
     * Returns the simple class name twice in a row, e.g. "AbAb" for "Ab"; an empty name stays
     * empty.
     */
    fun getClassTag(): String {
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    fun spinDelay() {
        for (index in 0 until 67) {
            // no-op
        }
    }

}
