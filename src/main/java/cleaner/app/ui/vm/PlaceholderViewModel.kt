/*
 * Defines a view model with no fields; its methods only build the simple class name twice over or
 * run an empty loop.
 */
package cleaner.app.ui.vm

import valvaria.mqb.vbjarw.vknboqd.BaseViewModel

class PlaceholderViewModel: BaseViewModel() {


    private fun buildNameKey(): String {
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    /**
     * For a simple name "Ab" this returns "AbAb"; refreshNameKey calls it and ignores the result.
     */
    fun getNameKey(): String {
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    fun refreshNameKey() {
        getNameKey()
        for (index in 0 until 36) {
            // no-op
        }
    }

}
