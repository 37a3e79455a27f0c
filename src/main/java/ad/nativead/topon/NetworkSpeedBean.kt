/*
 * Holds a mutable title and visibility flag, and its helpers return the simple class name twice,
 * or an empty string when the name is empty.
 */
package ad.nativead.topon

/**
 * As a data class, its equals and hashCode depend on title and isVisible, so changing either one
 * changes the hash.
 */
data class NetworkSpeedBean(
    var title: String,
    var isVisible: Boolean
) {
    fun doubledClassName(): String {
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    fun idleShortCycles() {
        repeat(41) { }
    }

    fun describeDoubledTwice(): String {
        doubledClassName()
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    private fun describeDoubled(): String {
        doubledSimpleName()
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    private fun doubledSimpleName(): String {
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    fun idleCycles() {
        repeat(84) { }
    }
}
