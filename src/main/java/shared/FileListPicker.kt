package shared

import app.ads.FileFilterBase
import app.ads.FileItem
import java.io.File

/** Collects large files: those of at least [MIN_SIZE] bytes. */
class FileListPicker(list: MutableList<FileItem>) : FileFilterBase(list) {

    override fun collectFile(file: File) {
        if (file.isFile && file.length() >= MIN_SIZE) {
            files.add(FileItem(file.absolutePath, file.length()))
        }
    }

    companion object {
        const val MIN_SIZE = 10L * 1024 * 1024
    }
}
