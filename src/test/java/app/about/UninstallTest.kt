/*
 * Robolectric tests of the app uninstall screen. Packages are installed in the shadow package
 * manager, the screen is opened through its start call, and the test waits until the list has
 * settled. Rows are then tapped and delete is pressed, and the ACTION_DELETE intent is checked.
 * The system uninstaller is imitated by removing the package and broadcasting
 * ACTION_PACKAGE_REMOVED, after which the list, the delete button's count and the tip are checked.
 * The click throttle's lastClickTime and the package manager are the state these tests share.
 */
package app.about

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rajat.superbooster.cleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import valvaria.mqb.vbjarw.vknboqd.lastClickTime

@RunWith(RobolectricTestRunner::class)
class UninstallTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * nonLocalizedLabel makes the label show without resources. The flags parameter lets a test
     * install a system app, such as FLAG_SYSTEM, which the screen leaves out of the list.
     */
    private fun install(packageName: String, label: String, flags: Int = 0) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                this.flags = flags
            }
        })
    }

    /** Runs the main looper until [done] (the list's diff is worked out on a background thread). */
    private fun idleUntil(done: () -> Boolean) {
        // Each round advances the looper by 100 ms, then sleeps 20 ms of real time so the
        // background diff can post its result. After 30 seconds of real time the test fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** The listed apps, once the list shows [count] rows. */
    private fun names(rv: RecyclerView, count: Int? = null): List<String> {
        idleUntil {
            val n = rv.adapter!!.itemCount
            // Without a count, n equals itself and only a non-empty list is required. The last row
            // must have a holder and no holder may exist past it, so the laid-out rows match the
            // adapter. With a count of 2, a list still showing 3 rows keeps the wait going.
            n == (count ?: n) && n > 0 && rv.findViewHolderForAdapterPosition(n - 1) != null && rv.findViewHolderForAdapterPosition(n) == null
        }
        // Names come back in adapter order, which the tests do not rely on: they sort, or find a
        // row by name with indexOf.
        return (0 until rv.adapter!!.itemCount).map { i ->
            rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
        }
    }

    private fun openAppManager(): UninstallActivity {
        lastClickTime = 0L // the click throttle is shared with earlier tests
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The start call queues its intent on the host, and the screen is built from that queued
        // intent.
        UninstallActivity.start(host)
        return Robolectric.buildActivity(UninstallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun theSelectedAppIsUninstalledAndLeavesTheList() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        install("com.example.radio", "Radio")
        install("com.example.system", "System Tool", ApplicationInfo.FLAG_SYSTEM)
        val screen = openAppManager()
        val rv = screen.binding.rvMedia
        val listed = names(rv)
        // Four packages are installed but only three are listed, because the FLAG_SYSTEM one is
        // left out.
        assertEquals(listOf("Maps", "Notes", "Radio"), listed.sorted())

        rv.findViewHolderForAdapterPosition(listed.indexOf("Maps"))!!.itemView.performClick()
        assertEquals("Delete (1)", screen.binding.btnDelete.text.toString())
        screen.binding.btnDelete.performClick()
        val uninstall = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals(Uri.parse("package:com.example.maps"), uninstall.data)

        // the system's uninstaller removes the package and tells the apps
        shadowOf(app.packageManager).removePackage("com.example.maps")
        // This broadcast has no EXTRA_REPLACING, so it counts as a removal: the row goes, the tip
        // appears and the button returns to "Delete".
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")))
        assertEquals(listOf("Notes", "Radio"), names(rv, 2).sorted())
        assertEquals("App uninstalled", screen.binding.tvTips.text.toString())
        assertEquals("Delete", screen.binding.btnDelete.text.toString())
    }

    @Test
    fun anUpdateIsNotARemovalAndASecondTapDeselects() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        val screen = openAppManager()
        val rv = screen.binding.rvMedia
        val listed = names(rv)

        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        // A second tap on the same row deselects it, so the count leaves the button label.
        row.performClick()
        assertEquals("Delete", screen.binding.btnDelete.text.toString())

        // an update removes the old version and adds the new one; the first broadcast says it is replacing
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes"))
            .putExtra(Intent.EXTRA_REPLACING, true))
        // After five seconds of looper time the list must still match the first read, order
        // included, because a replacing removal does not drop the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listed, names(rv, 2))
    }

    @Test
    fun anUninstallCancelledForOneOfTwoAppsLeavesThatOneSelected() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        install("com.example.radio", "Radio")
        val screen = openAppManager()
        val rv = screen.binding.rvMedia
        val listed = names(rv)
        listOf("Maps", "Notes").forEach { rv.findViewHolderForAdapterPosition(listed.indexOf(it))!!.itemView.performClick() }
        screen.binding.btnDelete.performClick()

        // the user allows the uninstall of Maps and cancels that of Notes
        shadowOf(app.packageManager).removePackage("com.example.maps")
        // Only Maps is removed, so Notes stays selected and the button still counts one.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.maps")))
        assertEquals(listOf("Notes", "Radio"), names(rv, 2).sorted())
        assertEquals("Delete (1)", screen.binding.btnDelete.text.toString())
    }
}
