/*
 * Records each directory whose listing is empty in the shared list with 0 as its second value;
 * unreadable directories, whose listing is null, are skipped.
 */
package app.ads

import java.io.File

/**
 * Collects empty directories.
 */
class FileCollector(files: MutableList<FileItem>) : FileFilterBase(files) {
    override fun collectFile(file: File) {
        if (file.isDirectory) {
            if (file.listFiles()?.isEmpty() == true) {
                files.add(FileItem(file.absolutePath, 0))
            }
        }
    }

    override fun getDepth(): Int {
        return 1
    }
}
