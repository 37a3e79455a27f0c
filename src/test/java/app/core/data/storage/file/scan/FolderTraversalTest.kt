/*
 * Tests the storage scan against Robolectric's external storage directory. scanWithPickers fills
 * two lists, installer packages and empty folders, and skips anything under Android/.
 * collectDirEntries returns only those listed folders that exist and hold bytes, each with its
 * size.
 */
package app.core.data.storage.file.scan

import android.os.Environment
import app.ads.FileItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.DirEntry

@RunWith(RobolectricTestRunner::class)
class FolderTraversalTest {

    private val root get() = Environment.getExternalStorageDirectory()

    private fun file(path: String, bytes: Int = 10) = File(root, path).apply { parentFile?.mkdirs(); writeBytes(ByteArray(bytes)) }

    @Test
    fun apksAndEmptyFoldersAreFoundOutsideTheAndroidFolder() {
        val apk = file("Download/game.apk", 300)
        // The extension here is upper-case, so the match must ignore case.
        val nested = file("a/b/tool.APK", 20)
        file("Download/photo.jpg")
        // Under Android/, both this apk and the empty obb folder below must be skipped.
        file("Android/data/com.x/files/inside.apk")
        val empty = File(root, "Music/empty").apply { mkdirs() }
        File(root, "Android/obb/empty").mkdirs()

        val apks = mutableListOf<FileItem>()
        val emptyDirs = mutableListOf<FileItem>()
        // The deferred the scan returns is awaited so both lists are complete before the asserts.
        runBlocking(Dispatchers.IO) { FolderTraversal.scanWithPickers(this, apks, emptyDirs).await() }

        assertEquals(setOf(FileItem(apk.absolutePath, 300), FileItem(nested.absolutePath, 20)), apks.toSet())
        assertEquals(listOf(FileItem(empty.absolutePath, 0)), emptyDirs)
    }

    @Test
    fun onlySystemFoldersThatHoldBytesAreListed() {
        file("DCIM/.thumbnails/t1", 1000)
        File(root, "LOST.DIR").mkdirs()

        // LOST.DIR exists but holds nothing, and "missing" does not exist, so only the DCIM
        // folder, with its 1000 bytes, is returned.
        val found = FolderTraversal.collectDirEntries(listOf(DirEntry("DCIM/.thumbnails"), DirEntry("/LOST.DIR"), DirEntry("missing")))

        assertEquals(1, found.size)
        assertTrue(found[0].path.endsWith("DCIM/.thumbnails"))
        assertEquals(1000L, found[0].size)
    }
}
