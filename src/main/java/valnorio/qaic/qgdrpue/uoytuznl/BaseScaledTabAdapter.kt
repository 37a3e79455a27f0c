/*
 * Declares an abstract subclass of ScaledTabAdapter that passes its TextScaleConfig, defaulting to
 * defaultScaleConfig, up to the parent and adds a helper that returns the simple class name
 * written twice.
 */
package valnorio.qaic.qgdrpue.uoytuznl

abstract class BaseScaledTabAdapter(scale: TextScaleConfig = defaultScaleConfig) :
    ScaledTabAdapter(scale) {

    private fun idleSpin() {
        idleTick()
        for (i in 0 until 36) {
        }
    }

    fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun idleLoop() {
        for (i in 0 until 83) {
        }
    }

    fun idleTick() {
        for (i in 0 until 10) {
        }
    }
}
