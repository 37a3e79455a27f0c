/*
 * Video entry: its path goes to SelectablePath, and it also holds date, size, name, a preview and
 * a content Uri.
 */
package ad.nativead.topon

import android.net.Uri
import ad.nativead.topon.SelectablePath

data class VideoItem(
    override val path: String,
    val date: Long,
    val size: Long,
    val name: String,
    var preview: String,
    val contentUri: Uri
) : SelectablePath(
    path = path,
) {
    /**
     * The label reads MediaVideo, not VideoItem.
     */
    override fun toString(): String =
        "MediaVideo(path=$path, date=$date, size=$size, name=$name, preview=$preview, contentUri=$contentUri)"
}
