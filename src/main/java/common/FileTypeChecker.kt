package common

/** Tells the kind of a file by its extension (without the dot, any letter case). */
object FileTypeChecker {

    private val images = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val videos = setOf("mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "m4v", "ts")
    private val audios = setOf("mp3", "wav", "aac", "m4a", "flac", "ogg", "amr", "wma", "opus", "mid")

    fun isImage(ext: String?): Boolean = ext?.lowercase() in images

    fun isVideo(ext: String?): Boolean = ext?.lowercase() in videos

    fun isAudio(ext: String?): Boolean = ext?.lowercase() in audios
}
