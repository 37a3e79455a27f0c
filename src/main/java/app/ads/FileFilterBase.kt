package app.ads

import java.io.File
import java.util.Collections

/**
 * Picks files out of a storage walk into [files]. The walk visits folders concurrently, so the
 * list is written through a synchronized view.
 */
abstract class FileFilterBase(list: MutableList<FileItem>) {

    protected val files: MutableList<FileItem> = Collections.synchronizedList(list)

    abstract fun collectFile(file: File)

    open fun getDepth(): Int = 0
}
