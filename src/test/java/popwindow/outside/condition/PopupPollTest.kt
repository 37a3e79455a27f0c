/*
 * Tests PopupScheduler's polling path. showFirstAvailable starts the first popup whose conditions
 * hold, by local hour, battery level and the limits saved under app_call_pop, and the tests check
 * which PopupActivity2 it started. A popup whose limit is used up gives way to the next one. The
 * last test checks NotificationHelper2.isLowMemory at two amounts of free memory.
 */
package popwindow.outside.condition

import android.app.ActivityManager
import app.ads.NotificationHelper2
import com.rajat.superbooster.cleaner.R
import app.core.common.helper.AppState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupPollTest : PopupTestBase() {

    @Test
    fun anEveningPollShowsTheDailyReportOnceAndThenFallsToTheSpeedPopup() {
        // At 20:00 local time, with the daily report limited to one showing, the second poll falls
        // through to the speed popup.
        atHour(20)
        saveConfig(limits = """"clean_report":{"upper_limit":1}""")
        val scheduler = PopupScheduler()

        scheduler.showFirstAvailable()
        val daily = shownPopup("pop_daily")
        assertTrue(daily.text(R.id.tv_title).endsWith(" Daily usage report"))
        daily.tapOpensShell(R.id.tv_clean_new, 1, "100850")

        scheduler.showFirstAvailable()
        val speed = shownPopup("pop_speed")
        assertTrue(speed.text(R.id.tv_app_run).startsWith("Many apps are running"))
        speed.tapOpensShell(R.id.tv_clean_new, 2, "100841")
    }

    @Test
    fun withTheSpeedPopupUsedUpALowBatteryShowsTheLowPowerPopupAndAFullOneTheRandomPopup() {
        atHour(10)
        // A limit of 0 takes the speed popup out of the running. With the battery threshold at
        // 20%, 15% shows the low power popup and 80% does not.
        saveConfig(limits = """"mobile_acceleration":{"upper_limit":0},"battery":{"power":20}""")
        val scheduler = PopupScheduler()

        batteryAt(15)
        scheduler.showFirstAvailable()
        val lowPower = shownPopup("pop_low_power")
        assertTrue(lowPower.text(R.id.tv_desc).matches(Regex("Low battery! \\d+ apps are draining power.")))
        lowPower.tapOpensShell(R.id.btn_do, 4, "100823")

        batteryAt(80)
        scheduler.showFirstAvailable()
        val random = shownPopup("pop_rondam")
        assertTrue(random.text(R.id.tv_desc).isNotEmpty())
        random.popupView().findViewById<android.view.View>(R.id.iv_close).performClick()
        assertTrue(random.isFinishing)
        // Closing the random popup finishes it and starts no other page.
        noPopupStarted()
    }

    @Test
    fun theSchedulerStaysSilentInItsCooldownWhileTheAppIsAuditedOrDisabled() {
        atHour(10)
        val scheduler = PopupScheduler()

        // With the first launch 5 minutes ago, both the poll and a direct showPopup start nothing.
        // Next, an hour back but audited, and finally a popup-allowing config with the scheduler
        // disabled: each case stays silent.
        AppState.firstLaunchTime = System.currentTimeMillis() - 5 * 60 * 1000L
        scheduler.showFirstAvailable()
        scheduler.showPopup("pop_wifi")
        noPopupStarted()

        AppState.firstLaunchTime = System.currentTimeMillis() - 60 * 60 * 1000L
        storage.common.base.data.prefs.DataStoreExt.put("save_conf", """{"isAudit":true}""")
        scheduler.showFirstAvailable()
        noPopupStarted()

        saveConfig()
        scheduler.setEnabled(false)
        scheduler.showFirstAvailable()
        noPopupStarted()
    }

    @Test
    fun memoryIsLowAtHalfAGigabyteFreeOrLess() {
        val activityManager = app.getSystemService(ActivityManager::class.java)
        // 300 MB free counts as low memory, while 4 GB does not.
        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 300L * 1024 * 1024 })
        assertTrue(NotificationHelper2.isLowMemory(app))

        shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 4L * 1024 * 1024 * 1024 })
        assertFalse(NotificationHelper2.isLowMemory(app))
    }
}
