package app.ads

import android.os.Environment
import java.io.File

/** The shared storage root and paths relative to it. */
object RootPaths {

    fun rootDir(): File? = Environment.getExternalStorageDirectory()

    /** The absolute path of [path]; a relative path is taken from the storage root. */
    fun nameOf(path: String): String {
        if (path.startsWith(rootDir()?.absolutePath ?: return path)) return path
        return File(rootDir(), path.trimStart('/')).absolutePath
    }

    /** [path] with the storage root removed, as rule paths are written; nothing on disk changes. */
    fun remove(path: String): String = path.removePrefix(rootDir()?.absolutePath ?: "").trimStart('/')
}
