package app.ads

import com.blankj.utilcode.util.FileUtils

object FileDeleter {

    /** Deletes the file, or the folder with all it holds. */
    fun delete(path: String): Boolean = FileUtils.delete(path)
}
