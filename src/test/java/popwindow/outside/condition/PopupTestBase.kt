package popwindow.outside.condition

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.about.PopupActivity2
import app.core.common.helper.AppState
import com.rajat.superbooster.cleaner.R
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.common.base.data.prefs.DataStoreExt
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import valvaria.mqb.vbjarw.vknboqd.lastClickTime

/**
 * What the popup tests share: a saved config that lets popups show (not audited, popup style
 * [style], the limits given), the first launch a day back, the app in the background, and the
 * steps from a started popup to its screen and from its button to the feature page.
 */
abstract class PopupTestBase {

    protected val app get() = RuntimeEnvironment.getApplication() as AppContext
    private val timeZone = TimeZone.getDefault()

    @Before
    fun openThePopupGates() {
        // The tests drive the poll themselves; the Application's timer thread stays out of them.
        app.popupScheduler.stop()
        lastClickTime = 0L
        AppState.firstLaunchTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        val background = ActivityManager.RunningAppProcessInfo().apply {
            pid = Process.myPid()
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(background))
        saveConfig()
    }

    @After
    fun clearTheStore() {
        DataStoreExt.snapshot()
        TimeZone.setDefault(timeZone)
    }

    protected fun saveConfig(style: Int = 2, limits: String = "") {
        DataStoreExt.put("save_conf", """{"isAudit":false,"pop_up_style":$style,"app_call_pop":{$limits}}""")
    }

    /** Local time at [hour] now, by moving the default time zone. */
    protected fun atHour(hour: Int) {
        var offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        if (offset > 14) offset -= 24
        if (offset < -12) offset += 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    protected fun batteryAt(level: Int) {
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
    }

    protected fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The popup the last trigger started, [actName], on screen after its 2 s wait. */
    protected fun shownPopup(actName: String): PopupActivity2 {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PopupActivity2::class.java.name, intent.component!!.className)
        assertEquals(actName, intent.getBundleExtra(PopupActivity2.EXTRAS_KEY)!!.getString(PopupActivity2.ACT_NAME_KEY))
        val popup = Robolectric.buildActivity(PopupActivity2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return popup
    }

    protected fun noPopupStarted() {
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    protected fun PopupActivity2.popupView(): View = findViewById<FrameLayout>(R.id.fl).getChildAt(0)

    protected fun PopupActivity2.text(id: Int): String = popupView().findViewById<TextView>(id).text.toString()

    /** Tapping [id] opens the feature page for [shellId] with [tag] and closes the popup. */
    protected fun PopupActivity2.tapOpensShell(id: Int, shellId: Int, tag: String) {
        lastClickTime = 0L // a tap well after any earlier one, past the shared click throttle
        popupView().findViewById<View>(id).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals("screens.shell.clean.ui.result.ShellActivity", page.component!!.className)
        assertEquals(shellId, page.getIntExtra("shell_id", -1))
        assertEquals(tag, page.getStringExtra("tag_id"))
        assertTrue(isFinishing)
    }
}
