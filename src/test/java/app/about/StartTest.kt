/*
 * Robolectric tests of the start flow. MainActivity2 opens a splash that leads to the guide and a
 * result page on a first run, to the main screen on later runs, and to a feature page when started
 * from a notification. They also cover the main screen's tools, tab entries and exit dialog, plus
 * the guide scan row's spinning icon. DataStoreExt is the shared state: each test begins with a
 * snapshot and an out-of-review config, and ends with another snapshot. Asynchronous steps are
 * driven by waiting on the main looper for a fixed time, or by running until a started activity
 * appears.
 */
package app.about

import ad.nativead.topon.GuideScanBean
import ads.manager.ItemAdapter
import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.manager.GuideScanFragment
import ads.manager.SplashFragment
import app.ads.AppConstants
import com.allen.library.SuperTextView
import com.rajat.superbooster.cleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import screens.shell.clean.ui.result.ShellActivity
import screens.shell.clean.ui.result.click
import screens.shell.clean.ui.result.idle
import screens.shell.clean.ui.result.runUntil
import screens.shell.clean.ui.result.startShell
import storage.common.base.data.prefs.DataStoreExt

/**
 * The h2000dp qualifier gives a very tall screen, so every list row is laid out and has a view
 * holder for the `!!` lookups below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StartTest {

    @Before
    fun outOfReview() {
        DataStoreExt.snapshot()
        // a config out of review mode, as the config server gives it: the guide and the ads run
        DataStoreExt.put(AppConstants.PrefKeys.saveConfKey, """{"isAudit":false,"no_referrer_false_function":0}""")
    }

    @After
    fun forget() {
        DataStoreExt.snapshot() // later tests begin with no config, as on a fresh phone
    }

    private fun launch(intent: Intent? = null): MainActivity2 {
        val start = Robolectric.buildActivity(MainActivity2::class.java, intent).setup().get()
        // Robolectric leaves windows hidden, so the window is marked visible to the app by hand
        // before the test drives it.
        start.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        return start
    }

    @Test
    fun aFirstRunGoesFromTheSplashThroughTheGuideToTheNewUserResultPage() {
        val start = launch()
        val splash = start.supportFragmentManager.fragments.single() as SplashFragment
        // At 3500 ms the splash shows cl2, which holds the start button; the guide then needs 5100
        // ms before its own button is tapped.
        idle(3500)
        assertEquals(View.VISIBLE, splash.binding.cl2.visibility)
        click(splash.binding.sbStart)

        val guide = start.supportFragmentManager.fragments.single() as GuideScanFragment
        idle(5100)
        click(guide.binding.sbStart)
        // The next activity starts asynchronously, so the test waits until one is queued and only
        // then takes it.
        runUntil { shadowOf(start).peekNextStartedActivity() != null }
        val next = shadowOf(start).nextStartedActivity
        assertEquals(ShellActivity::class.java.name, next.component!!.className)
        // Extra 999 is the feature id the first run's result page is opened with.
        assertEquals(999, next.getIntExtra("shell_id", -1))
    }

    @Test
    fun aLaterRunGoesFromTheSplashToTheMainScreen() {
        // With is_first_run false, both the splash's button and the guide are skipped, and the
        // start screen finishes once MainActivity is started.
        DataStoreExt.put("is_first_run", false)
        val start = launch()
        runUntil { shadowOf(start).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun aStartFromANotificationGoesFromTheSplashToItsFeaturePage() {
        DataStoreExt.put("is_first_run", false)
        val app = RuntimeEnvironment.getApplication()
        // The notification's shell_id and tag_id must be passed unchanged to the ShellActivity
        // that is opened.
        val start = launch(Intent(app, MainActivity2::class.java).putExtra("shell_id", 4).putExtra("tag_id", "100500").putExtra("is_notify", true))
        runUntil { shadowOf(start).peekNextStartedActivity() != null }
        val next = shadowOf(start).nextStartedActivity
        assertEquals(ShellActivity::class.java.name, next.component!!.className)
        assertEquals(4, next.getIntExtra("shell_id", -1))
        assertEquals("100500", next.getStringExtra("tag_id"))
    }

    @Test
    fun theExploreCardOpensTheCleanPageItNames() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Which card the explore page shows is read at run time. mapKeys turns the string ids into
        // their displayed text, so the card's title selects the expected page. A title outside the
        // five gives null and fails.
        val pages = mapOf(R.string.phtots_clean to "ImageCleanActivity", R.string.videos_clean to "VideoCleanActivity",
            R.string.audios_clean to "AudioCleanActivity", R.string.apk_uninstall to "UninstallActivity", R.string.phone_contact to "ContactCleanActivity")
        val explore = startShell(99)
        val card = explore.findViewById<TextView>(R.id.tv_title).text.toString()
        click(explore.findViewById(R.id.tv_clean))
        val page = shadowOf(explore).nextStartedActivity.component!!.className.substringAfterLast('.')
        assertEquals(pages.mapKeys { app.getString(it.key) }[card], page)
    }

    /** The main screen as the splash opens it, on [tab] (0 home, 1 clean, 2 more), with the phone's permissions given. */
    private fun mainScreen(tab: Int): MainActivity {
        // Storage, all-files and contacts permissions are granted before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // navItemIds maps the tab index to the bottom navigation item id. The 500 ms idle lets the
        // chosen tab's fragment show.
        main.binding.bottomNav.selectedItemId = main.viewModel.navItemIds[tab]
        idle(500)
        return main
    }

    /** What a tap on [view] opened: the page's class, and the feature page's id. */
    private fun opens(main: MainActivity, view: View): String {
        // A missing shell_id reads as -1 and adds nothing, so the result is, for example,
        // "ImageCleanActivity" or "ShellActivity 4".
        click(view)
        val next = shadowOf(main).nextStartedActivity
        val shell = next.getIntExtra("shell_id", -1)
        return next.component!!.className.substringAfterLast('.') + if (shell == -1) "" else " $shell"
    }

    private fun rows(main: MainActivity, page: Int): List<View> {
        // requireView throws unless that page's fragment has a view, so the tab must have been
        // shown first. Position 0 is left out of the returned rows.
        val rv = main.viewModel.fragments[page]!!.requireView().findViewById<RecyclerView>(R.id.rv)
        return (1 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun eachHomeToolAndEachCleanTabEntryOpensItsPage() {
        var main = mainScreen(0)
        // rootView widens the search from cl_top to the whole window for the four tool buttons.
        // For stv_security, the tap goes to its right text view.
        val header = main.findViewById<View>(R.id.cl_top).rootView
        assertEquals(
            listOf("ShellActivity 1", "ShellActivity 2", "ShellActivity 4", "ShellActivity 9"),
            listOf(R.id.stv_clean, R.id.stv_boost, R.id.stv_saver).map { opens(main, header.findViewById(it)) } +
                opens(main, header.findViewById<SuperTextView>(R.id.stv_security).rightTextView)
        )
        assertEquals(
            listOf("ShellActivity 7", "ShellActivity 6", "ShellActivity 8", "ImageCleanActivity", "UninstallActivity"),
            rows(main, 0).map { opens(main, it) }
        )
        main = mainScreen(1)
        // Only rows with an item_stv view are entries, so rows without one are filtered out before
        // tapping.
        assertEquals(
            listOf("ImageCleanActivity", "VideoCleanActivity", "AudioCleanActivity", "ContactCleanActivity", "UninstallActivity"),
            rows(main, 1).filter { it.findViewById<View>(R.id.item_stv) != null }.map { opens(main, it) }
        )
    }

    @Test
    fun backOnTheMainScreenShowsTheExitDialogWhoseButtonOpensAFeaturePage() {
        val main = mainScreen(0)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(ShellActivity::class.java.name, page.component!!.className)
        // The dialog's button may open any one of these feature ids, so the test checks membership
        // rather than one value.
        assertTrue(page.getIntExtra("shell_id", -1) in listOf(1, 2, 4, 7, 8, 9, 998))
    }

    @Test
    fun aGuideScanRowBoundAgainKeepsOneSpinningIcon() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(rv)
        val adapter = ItemAdapter().also { rv.adapter = it }
        val row = GuideScanBean("System cache", icon = R.mipmap.ic_system_cache)
        // each layout pass binds the row at once (no frame passes, so the spin is still on)
        val layOut = { rv.measure(0, 0); rv.layout(0, 0, 400, 400) }
        adapter.setList(listOf(row))
        layOut()
        // The first bind's animator is kept so it can be compared after the row is bound again.
        val firstSpin = row.anim!!

        adapter.notifyItemChanged(0)
        layOut()

        // After the rebind the old animator must be stopped and the row must hold a new, running
        // one, so only one spin runs per row.
        assertFalse(firstSpin.isStarted)
        assertTrue(row.anim!!.isStarted)
    }
}
