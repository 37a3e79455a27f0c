package ad.nativead.topon

import android.net.Uri
import ad.nativead.topon.SelectablePath

 /**
  * path overrides the SelectablePath property and is also passed to the SelectablePath constructor.
  */
 data class MediaImage(
    override val path: String,
    val date: Long,
    val size: Long,
    val name: String,
    val contentUri: Uri
): SelectablePath(path) {
    fun doubledClassName2(): String {
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    fun idleCycles() {
        repeat(30) { }
    }
    fun idleMedium() {
        repeat(63) { }
    }
    fun idleBrief() {
        repeat(26) { }
    }
    fun idleExtended() {
        repeat(61) { }
    }
}
