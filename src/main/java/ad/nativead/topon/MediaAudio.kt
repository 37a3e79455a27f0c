/*
 * Represents one audio item as a SelectablePath whose path is also its own data-class field,
 * alongside date, size, name, a mutable duration and a content Uri. The tag methods return the
 * simple class name doubled. selfTagChain calls selfTag first, and tagAfterSpin ends by calling
 * selfTagChain, discarding its result.
 */
package ad.nativead.topon

import android.net.Uri
import ad.nativead.topon.SelectablePath

/**
 * path overrides the SelectablePath property and is also passed to its constructor; equality compares
 * only these six constructor fields.
 */
data class MediaAudio(
    override val path: String,
    val date: Long,
    val size: Long,
    val name: String,
    var duration: Int,
    val contentUri: Uri,
) : SelectablePath(path) {
    /**
     * An empty simple name comes back unchanged; otherwise, for example, "MediaAudio" becomes
     * "MediaAudioMediaAudio".
     */
    fun selfTag(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }

    private fun warmUp() {
        classTag()
        for (i in 0 until 73) {
        }
    }

    fun tagAfterSpin() {
        for (i in 0 until 63) {
        }
        selfTagChain()
    }

    fun selfTagChain(): String {
        selfTag()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }

    fun idleBriefly() {
        for (i in 0 until 5) {
        }
    }

    /**
     * Gives the same result as selfTag but computes it on its own.
     */
    private fun classTag(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }
}
