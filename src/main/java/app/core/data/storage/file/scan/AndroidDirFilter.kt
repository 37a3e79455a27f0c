package app.core.data.storage.file.scan

import java.io.File
import app.ads.RootPaths

// 排除存储根目录下 Android 目录中的文件
class AndroidDirFilter {
    /**
     * Resolved on first use; RootPaths.rootDir() must be non-null then.
     */
    private val androidDirPath: String by lazy { "${RootPaths.rootDir()!!.absolutePath}/Android" }
    fun isOutsideAndroidDir(file: File): Boolean {
        // The folder itself and what is inside it, not a sibling whose name only begins the same.
        return !(file.absolutePath == androidDirPath || file.absolutePath.startsWith("$androidDirPath/"))
    }
}
