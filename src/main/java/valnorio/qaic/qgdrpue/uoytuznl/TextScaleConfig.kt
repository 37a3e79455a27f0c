/*
 * Holds the text sizes for the selected and unselected states and whether the font weight switches
 * to bold, which defaults to true. As a data class, it gets value equality, hashing, copy and
 * component functions over these three properties.
 */
package valnorio.qaic.qgdrpue.uoytuznl

/**
 * 设置选中和非选中时的文字大小
 * @param onSelectTextSize   选中时的大小
 * @param onUnSelectTextSize 未选中时的大小
 * @param switchBold         是否切换字体粗细
 */
data class TextScaleConfig(
    val onSelectTextSize: Int,
    val onUnSelectTextSize: Int,
    val switchBold: Boolean = true
) {
    private fun idleSpin() {
        doubledClassName()
        for (i in 0 until 60) {
        }
    }

    /**
     * Returns the simple class name twice, giving TextScaleConfigTextScaleConfig; an empty name is
     * returned unchanged.
     */
    fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun idleTick() {
        for (i in 0 until 14) {
        }
        idleLoop()
    }

    private fun idleLoop() {
        for (i in 0 until 18) {
        }
    }

    fun shortIdleLoop() {
        for (i in 0 until 9) {
        }
    }
}
