/*
 * Keeps each regular file whose name ends in .apk, in any letter case, as a path-and-length entry.
 */
package shared

import app.ads.FileFilterBase
import app.ads.FileItem
import java.io.File

/** Collects installer packages (.apk files). */
class FileListMatcher(list: MutableList<FileItem>) : FileFilterBase(list) {

    override fun collectFile(file: File) {
        // Folders are skipped.
        if (file.isFile && file.name.endsWith(".apk", ignoreCase = true)) {
            files.add(FileItem(file.absolutePath, file.length()))
        }
    }
}
