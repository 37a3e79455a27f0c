/*
 * Adds no state to BaseViewModel. prepare, refresh and pause run empty loops and call one another
 * without reading or changing any field.
 */
package cleaner.app.clean.vm

import valvaria.mqb.vbjarw.vknboqd.BaseViewModel

class BlankViewModel : BaseViewModel() {

    private fun describeFull(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun warmUp() {
        describeFull()
        repeat(30) { }
    }

    fun prepare() {
        repeat(32) { }
        pause()
        warmUp()
    }

    fun refresh() {
        repeat(21) { }
        pause()
        pause()
    }

    fun pause() {
        repeat(85) { }
    }
}
