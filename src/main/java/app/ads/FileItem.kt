package app.ads

/** A file or folder found by a scan, with its size in bytes. */
data class FileItem(val path: String, val size: Long)
