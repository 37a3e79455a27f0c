/*
 * Runs the junk clean page, shell 1, over files made in setUp: two installer packages the package
 * manager reads as apps Game and Tool, an empty folder, and a 500-byte file in a leftover folder.
 * Tests wait for the scan list, open groups by tapping their rows, and read titles and sizes from
 * the RecyclerView's children. They then clean and check which files are gone, the result text and
 * the cleaned size saved in the store.
 */
package screens.shell.clean.ui.result

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ads.AppConstants
import com.rajat.superbooster.cleaner.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.common.base.data.prefs.DataStoreExt

/**
 * The 1000dp-tall screen lets the RecyclerView lay out every row at once, which matters because
 * rowViews reads only attached children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class JunkCleanShellTest {

    private val root get() = Environment.getExternalStorageDirectory()

    private fun file(path: String, bytes: Int) = File(root, path).apply { parentFile?.mkdirs(); writeBytes(ByteArray(bytes)) }

    /** An installer package whose contents the package manager reads as an app named [label]. */
    private fun apk(path: String, bytes: Int, label: String): File {
        val apk = file(path, bytes)
        val pm = RuntimeEnvironment.getApplication().packageManager
        // Registers archive info for this path, so reading the apk gives the package and label
        // that the list shows in place of the file name.
        shadowOf(pm).setPackageArchiveInfo(apk.absolutePath, PackageInfo().apply {
            packageName = "com.test.$label"
            applicationInfo = ApplicationInfo().apply { packageName = "com.test.$label"; nonLocalizedLabel = label }
        })
        return apk
    }

    private lateinit var apk1: File
    private lateinit var apk2: File
    private lateinit var emptyDir: File
    private lateinit var leftover: File

    @Before
    fun files() {
        DataStoreExt.snapshot()
        apk1 = apk("Download/game.apk", 300, "Game")
        apk2 = apk("Download/old/tool.apk", 200, "Tool")
        emptyDir = File(root, "Music/empty").apply { mkdirs() }
        // A folder that the rules give to Instagram, which is not installed.
        leftover = file("Pictures/Instagram/a.jpg", 500).parentFile!!
    }

    /** The junk shell once its scan has ended and its list shows. */
    private fun scannedJunkShell(): ShellActivity {
        val shell = startShell(1)
        runUntil { shell.findViewById<View>(R.id.cl2)?.visibility == View.VISIBLE }
        // Idles a little longer after cl2 shows, so the list's rows are laid out before they are
        // read.
        idle(100)
        return shell
    }

    private fun rowViews(shell: ShellActivity): List<View> {
        val rv = shell.findViewById<RecyclerView>(R.id.rv)
        // Only rows currently attached to the RecyclerView are returned, one view each.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The group rows the list shows: title and size of each. */
    private fun groups(shell: ShellActivity) = rowViews(shell).mapNotNull { row ->
        row.findViewById<TextView>(R.id.tv_group_title)?.let { it.text.toString() to row.findViewById<TextView>(R.id.tv_group_size).text.toString() }
    }

    /** The file rows the list shows: name and size of each. */
    private fun files(shell: ShellActivity) = rowViews(shell).mapNotNull { row ->
        row.findViewById<TextView>(R.id.tv_item_basic)?.let { it.text.toString() to row.findViewById<TextView>(R.id.tv_item_size).text.toString() }
    }

    /**
     * Tapping a group row toggles its files open or shut, as the first test does twice with App
     * residue.
     */
    private fun groupRow(shell: ShellActivity, title: String) =
        rowViews(shell).first { it.findViewById<TextView>(R.id.tv_group_title)?.text == title }

    /** Cleans, then plays the clean and finish animations. */
    private fun cleanAndFinish(shell: ShellActivity) {
        click(shell.findViewById(R.id.btn_clean))
        runUntil { shell.findViewById<View>(R.id.tv_result) != null }
    }

    @Test
    fun theScanListsApksLeftoversAndEmptyFoldersInTheirGroupsWithTheirSizes() {
        val shell = scannedJunkShell()

        // System cache is empty. Packages are 300 + 200 bytes, and residue is the 500-byte
        // leftover plus the empty folder, so 500 + 500 gives the 1000.00B total checked below.
        assertEquals(
            listOf("System cache" to "0.00B", "Installation packages" to "500.00B", "App residue" to "500.00B"),
            groups(shell)
        )
        click(groupRow(shell, "App residue"))
        assertEquals(setOf(leftover.absolutePath to "500.00B", emptyDir.absolutePath to "0.00B"), files(shell).toSet())
        // Shuts App residue again, so the next file rows come only from the packages group.
        click(groupRow(shell, "App residue"))
        click(groupRow(shell, "Installation packages"))
        assertEquals(setOf("Game" to "300.00B", "Tool" to "200.00B"), files(shell).toSet())
        assertEquals("1000.00B", shell.findViewById<TextView>(R.id.tv_size).text.toString())
    }

    @Test
    fun cleaningWithAllCheckedDeletesThemAndOpensTheResult() {
        val shell = scannedJunkShell()

        cleanAndFinish(shell)

        assertFalse(apk1.exists())
        assertFalse(apk2.exists())
        assertFalse(emptyDir.exists())
        assertFalse(leftover.exists())
        // 1000 bytes in gigabytes, to two decimals, rounds to 0.00GB, while the store keeps the
        // exact 1000.
        assertEquals("0.00GB of junk cleaned", shell.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals(1000L, DataStoreExt.getValue(AppConstants.ShellKeys.shellCleanSizeKey, 0L))
    }

    @Test
    fun anUncheckedFileStays() {
        val shell = scannedJunkShell()
        click(groupRow(shell, "Installation packages"))
        val gameRow = rowViews(shell).first { it.findViewById<TextView>(R.id.tv_item_basic)?.text == "Game" }

        // Unchecking Game keeps its file, while the rest are still deleted.
        click(gameRow.findViewById(R.id.cb_choose_basic))
        cleanAndFinish(shell)

        assertTrue(apk1.exists())
        assertFalse(apk2.exists())
        assertFalse(leftover.exists())
    }
}
