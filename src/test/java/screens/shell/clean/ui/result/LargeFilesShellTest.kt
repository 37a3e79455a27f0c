/*
 * Robolectric tests of the large-files page, opened through startShell with id 10. Each test makes
 * files of set sizes on the emulated external storage, then reads the page's tabs through the rows
 * their RecyclerView has laid out. The first test checks which tab lists each file, then checks
 * one row, cleans, and expects only that file to be deleted and the result page to open. The
 * second test starts with no files, waits for tab 0's empty state, then posts a list on the
 * "img_files" bus and expects the tab to show it. Each test calls DataStoreExt.snapshot() before
 * it opens the page.
 */
package screens.shell.clean.ui.result

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rajat.superbooster.cleaner.R
import common.FileBucketItem
import java.io.File
import java.io.RandomAccessFile
import mainscreen.presentation.screens.pages.tabs.fragments.LargeFileTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.common.base.data.prefs.DataStoreExt

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class LargeFilesShellTest {

    /**
     * A getter, so each use asks Environment again rather than keeping a File taken when the class
     * was built.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    private fun file(path: String, bytes: Long) = File(root, path).apply {
        parentFile?.mkdirs()
        // setLength gives the file exactly this many bytes without writing any data, so a 12 MiB
        // file costs nothing to make.
        RandomAccessFile(this, "rw").use { it.setLength(bytes) }
    }

    /**
     * Tabs are matched by their "_index" argument, not by their place in the fragment list,
     * because ViewPager2 creates tab fragments only when they are needed. A tab that has not been
     * created yet gives null.
     */
    private fun tab(shell: ShellActivity, index: Int) = shell.supportFragmentManager.fragments
        .filterIsInstance<LargeFileTabFragment>().firstOrNull { it.arguments?.getInt("_index") == index }

    private fun rows(tab: LargeFileTabFragment?): List<View> {
        // A missing tab, a tab with no view yet, or a view with no list all give an empty list, so
        // runUntil can keep polling names(...) without a null check.
        val rv = tab?.view?.findViewById<RecyclerView>(R.id.rv_large_file) ?: return emptyList()
        // Only the children attached now are read, meaning the rows the RecyclerView has laid out
        // on the 1000dp-tall screen, not every item in its adapter.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun names(tab: LargeFileTabFragment?) = rows(tab).map { it.findViewById<TextView>(R.id.tv_file_name).text.toString() }

    @Test
    fun largeFilesShowInTheirTabsAndTheCheckedOneIsDeleted() {
        DataStoreExt.snapshot()
        // 12L * 1024 * 1024 = 12,582,912 bytes, which the row must show as "12.00MB" below.
        val photo = file("DCIM/trip.jpg", 12L * 1024 * 1024)
        val movie = file("Movies/film.mp4", 20L * 1024 * 1024)
        // A 1 KiB photo: the assertion below lists only trip.jpg, so a file this small must not
        // appear in the photo tab.
        file("Download/note.jpg", 1024)

        val shell = startShell(10)
        runUntil { names(tab(shell, 0)).isNotEmpty() }
        assertEquals(listOf("trip.jpg"), names(tab(shell, 0)))
        assertEquals("12.00MB", rows(tab(shell, 0))[0].findViewById<TextView>(R.id.tv_file_size).text.toString())
        // The 20 MiB video shows in tab 1 and not in tab 0, so tabs split files by kind.
        assertEquals(listOf("film.mp4"), names(tab(shell, 1)))
        // Moving to page 3 makes ViewPager2 create tabs 2 and 3, which were not built while page 0
        // was showing.
        shell.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager2).currentItem = 3
        runUntil { tab(shell, 3)?.view != null && tab(shell, 2)?.view != null }
        // Both lists are joined, so one assertion checks that neither tab shows any of the files
        // made above.
        assertEquals(emptyList<String>(), names(tab(shell, 2)) + names(tab(shell, 3)))

        shell.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewpager2).currentItem = 0
        // Gives the pager time to settle back on page 0 before its row is tapped.
        idle(100)
        // Checks the only row of tab 0, which is trip.jpg. Then btn_clean deletes the checked
        // files and the page is replaced by the result screen with tv_result.
        click(rows(tab(shell, 0))[0].findViewById(R.id.iv_check))
        click(tab(shell, 0)!!.requireView().findViewById(R.id.btn_clean))
        runUntil { shell.findViewById<View>(R.id.tv_result) != null }

        assertFalse(photo.exists())
        // The movie was never checked, so cleaning from tab 0 must leave it on disk.
        assertTrue(movie.exists())
        assertEquals("Large files cleaned", shell.findViewById<TextView>(R.id.tv_result).text.toString())
    }

    @Test
    fun aListArrivingAfterAnEmptyOneIsShown() {
        DataStoreExt.snapshot()
        val shell = startShell(10)
        // the scan finds no large photo: the tab shows its empty state
        runUntil { tab(shell, 0)?.view?.findViewById<View>(R.id.rv_large_file)?.visibility == View.GONE }

        // The file is made after the scan has finished, so the page can only learn of it through
        // the post below.
        val photo = file("DCIM/new.jpg", 12L * 1024 * 1024)
        // Posts the list the way a scan result would arrive. The test passes only if the tab takes
        // a list that arrives after it has already shown its empty state.
        LiveEventBus.get<Any>("img_files").post(mutableListOf(FileBucketItem(1, photo.path, photo.length())))
        runUntil { names(tab(shell, 0)).isNotEmpty() }

        assertEquals(listOf("new.jpg"), names(tab(shell, 0)))
    }
}
