/*
 * Describes one guide scan item by name, an optional subName and an icon Int defaulting to 0, with
 * a mutable isOver flag and an optional ObjectAnimator.
 */
package ad.nativead.topon

import android.animation.ObjectAnimator

data class GuideScanBean(
    val name: String,
    val subName: String? = null,
    var icon: Int = 0,
    var isOver: Boolean = false,
    var anim: ObjectAnimator? = null
) {
    private fun spinBriefly() {
        for (i in 0 until 70) {
        }
    }

    fun idleSpin() {
        for (i in 0 until 49) {
        }
    }

    /**
     * Returns the simple class name concatenated with itself.
     */
    fun classTag(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }
}
