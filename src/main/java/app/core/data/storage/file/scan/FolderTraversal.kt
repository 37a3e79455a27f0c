package app.core.data.storage.file.scan

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import shared.DirEntry
import app.ads.FileCollector
import app.ads.FileFilterBase
import app.ads.FileItem
import shared.FileListMatcher
import shared.FileListPicker
import shared.FileSizes
import app.ads.RootPaths

object FolderTraversal {

    fun collectDirEntries(dirList: List<DirEntry>): List<FileItem> {
        val result = mutableListOf<FileItem>()
        val rootPath = RootPaths.rootDir()!!.absolutePath
        for (entry in dirList) {
            // "/DCIM" and "DCIM" both become "<root>/DCIM".
            val fullPath = if (entry.path.startsWith("/")) {
                "$rootPath${entry.path}"
            } else {
                "$rootPath/${entry.path}"
            }
            val size = FileSizes.sizeOf(fullPath)
            // Missing or empty entries, with size not above zero, are left out.
            if (size > 0) {
                result.add(FileItem(fullPath, size))
            }
        }
        return result
    }

    // 递归遍历目录：文件和空目录交给各个 filter 处理，子项各自并发遍历并等待全部完成
    private suspend fun launchTraversal(
        coroutineScope: CoroutineScope,
        startFile: File?,
        fileFilters: Array<FileFilterBase>,
        filterAndroidDir: AndroidDirFilter = AndroidDirFilter(),
    ): Deferred<Unit> {
        return coroutineScope.async {
            // Null, missing and Android-directory paths end with nothing collected.
            if (startFile == null || !startFile.exists() || !filterAndroidDir.isOutsideAndroidDir(startFile)) {
                return@async
            }
            if (!startFile.isDirectory) {
                for (fileFilter in fileFilters) {
                    fileFilter.collectFile(startFile)
                }
                return@async
            }
            // An unlistable directory is skipped; an empty one reaches the filters itself.
            val files = startFile.listFiles() ?: return@async
            if (files.isEmpty()) {
                for (fileFilter in fileFilters) {
                    fileFilter.collectFile(startFile)
                }
                return@async
            }
            val deferredList = mutableListOf<Deferred<Unit>>()
            // Children are launched in the same scope, so filters may be called from several
            // coroutines at once.
            for (file in files) {
                deferredList.add(
                    launchTraversal(
                        coroutineScope,
                        file,
                        fileFilters
                    )
                )
            }
            // Awaiting every child makes this Deferred finish only after the whole subtree does.
            for (deferred in deferredList) {
                deferred.await()
            }
        }
    }

    suspend fun scanWithPicker(
        scope: CoroutineScope,
        list: MutableList<FileItem>
    ): Deferred<Any> {
        return launchTraversal(
            scope,
            RootPaths.rootDir(),
            arrayOf(
                FileListPicker(list)
            )
        )
    }

    suspend fun scanWithPickers(
        scope: CoroutineScope,
        resultList1: MutableList<FileItem>,
        resultList2: MutableList<FileItem>
    ): Deferred<Any> {
        // Each file reaches both filters, matcher first.
        return launchTraversal(
            scope,
            RootPaths.rootDir(),
            arrayOf(
                FileListMatcher(resultList1),
                FileCollector(resultList2)
            )
        )
    }
}
