package shared

import com.blankj.utilcode.util.FileUtils

object FileSizes {

    /** Bytes of the file, or of everything in the folder; 0 when absent. */
    fun sizeOf(path: String): Long = FileUtils.getLength(path).coerceAtLeast(0L)
}
