/*
 * Tests the event popups. Each test sends a system broadcast (power, package added or removed,
 * Wi-Fi connected) through PopupTestBase.broadcast. It then checks either the PopupActivity2 that
 * was started, with its texts and the feature page its button opens, or, with popup style 1 saved,
 * the notification posted instead. Limits saved under app_call_pop cap how often an event shows
 * its popup. Before each test, the base class saves a config that lets popups show, puts the
 * process in the background and sets the first launch a day back.
 */
package popwindow.outside.condition

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.allViews
import com.rajat.superbooster.cleaner.R
import java.time.Duration
import notifications.popup.receiver.bar.PopNotifyReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class PopupEventTest : PopupTestBase() {

    /**
     * Registers an installed package with a label, so the install popup has an app name to read.
     */
    private fun installApp(pkg: String, label: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
    }

    /**
     * Package broadcasts carry the package name as a package: URI, as the system sends them.
     */
    private fun packageEvent(action: String, pkg: String) = Intent(action, Uri.parse("package:$pkg"))

    /**
     * A Wi-Fi network state broadcast whose NetworkInfo extra says connected, on TYPE_WIFI.
     */
    @Suppress("DEPRECATION")
    private fun wifiConnected() = Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
        WifiManager.EXTRA_NETWORK_INFO,
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    )

    @Test
    fun powerConnectedShowsTheChargePopupAndPowerDisconnectedTheBatteryAndChargeTime() {
        batteryAt(45)

        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        val charge = shownPopup("pop_charge")
        // Advances the main looper a further 4 s before the description is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(charge.text(R.id.tv_desc).matches(Regex("\\d+ apps are using power while charging.")))
        charge.tapOpensShell(R.id.cp_do, 4, "100835")

        broadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        val uncharge = shownPopup("pop_uncharge")
        assertEquals("45%", uncharge.text(R.id.tv_battery))
        // The battery text shows the 45% from the sticky broadcast above, and the charge time
        // reads 0min.
        assertEquals("0min", uncharge.text(R.id.tv_time))
        uncharge.tapOpensShell(R.id.tv_clean_new, 4, "100856")
    }

    @Test
    fun installingAndRemovingAnAppShowTheirPopupsWithItsName() {
        installApp("com.example.notes", "Notes")

        broadcast(packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.notes"))
        val install = shownPopup("pop_install")
        assertEquals("Notes was just installed. Clean its leftover installation files now.", install.text(R.id.tv_desc))
        install.tapOpensShell(R.id.btn_do, 1, "100826")

        broadcast(packageEvent(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes"))
        val uninstall = shownPopup("pop_uninstall")
        // The uninstall text names the package itself, not its label.
        assertTrue(uninstall.text(R.id.tv_desc).matches(Regex("com.example.notes was uninstalled and left \\d+MB of residual files.")))
        uninstall.tapOpensShell(R.id.btn_do, 8, "100829")
    }

    @Test
    fun wifiConnectedShowsTheWifiPopup() {
        broadcast(wifiConnected())
        val wifi = shownPopup("pop_wifi")

        val text = wifi.text(R.id.tv_desc)
        assertTrue(text.startsWith("Is your network slow?") || text.startsWith("You are connected to a new Wi-Fi network."))
        // The description is one of two variants, and the expected tag follows it: the text
        // starting with "Is" gets 100844, the other 100847.
        wifi.tapOpensShell(R.id.btn_do, 7, if (text.startsWith("Is")) "100844" else "100847")
    }

    @Test
    fun eventPopupsStayAwayOnceTheirLimitIsReached() {
        // Charge and Wi-Fi allow one showing each, and install has a 3600 s interval. So a second
        // round of the same three events, moments later, must start nothing.
        saveConfig(limits = """"charge":{"upper_limit":1},"wifi":{"upper_limit":1},"installation":{"intervals":3600}""")
        installApp("com.example.notes", "Notes")
        val events = listOf(
            "pop_charge" to Intent(Intent.ACTION_POWER_CONNECTED),
            "pop_wifi" to wifiConnected(),
            "pop_install" to packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.notes"),
        )
        for ((actName, event) in events) {
            broadcast(event)
            // shownPopup consumes each started intent, so noPopupStarted below sees only starts
            // from the second round.
            shownPopup(actName).finish()
        }

        for ((_, event) in events) broadcast(event)
        noPopupStarted()
    }

    @Test
    fun inNotificationStyleThePopupIsPostedAndItsTapOpensTheFeaturePage() {
        // With style 1, the popup is posted as notification 20020 instead of being started as an
        // activity.
        saveConfig(style = 1)
        installApp("com.example.notes", "Notes")

        broadcast(packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.notes"))
        // Runs any work the receiver queued before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        noPopupStarted()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(20020)
        // The content intent's saved intent is what a tap would start: the feature page, with
        // shell id, tag and is_notify set.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("screens.shell.clean.ui.result.ShellActivity", tap.component!!.className)
        assertEquals(1, tap.getIntExtra("shell_id", -1))
        assertEquals("100926", tap.getStringExtra("tag_id"))
        assertTrue(tap.getBooleanExtra("is_notify", false))

        // The cancel action carrying the same notify id removes the notification, leaving none.
        broadcast(Intent(PopNotifyReceiver.cancelAction).putExtra("notify_id", 20020))
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun eachNotificationsTapOpensItsOwnPopupsPageAndTheUninstallOneTellsTheSize() {
        saveConfig(style = 1)
        batteryAt(45)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Reads the intent behind a notification's tap. Here the charge event lands on id 20020
        // and Wi-Fi on 20023.
        fun tap(notifyId: Int) = shadowOf(manager.getNotification(notifyId).contentIntent).savedIntent

        broadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        broadcast(wifiConnected())

        assertEquals(4, tap(20020).getIntExtra("shell_id", -1))
        assertEquals("100935", tap(20020).getStringExtra("tag_id"))
        assertEquals(7, tap(20023).getIntExtra("shell_id", -1))
        assertTrue(tap(20023).getStringExtra("tag_id") in listOf("100944", "100947"))

        broadcast(packageEvent(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes"))
        // Inflates both the normal and the expanded RemoteViews of every notification into a
        // throwaway parent, and collects all their texts.
        val texts = manager.allNotifications.flatMap { listOf(it.contentView, it.bigContentView) }.flatMap { views ->
            val root = views.apply(app, FrameLayout(app)) as ViewGroup
            root.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        }
        assertTrue(texts.any { it.matches(Regex("com.example.notes was uninstalled and left \\d+MB of residual files.")) })
        // No text may contain "null", so every value in the template must have been filled.
        assertTrue(texts.none { "null" in it })
    }

    @Test
    fun aPopupThatNeverReachesTheScreenIsPostedAsANotificationAfterFiveSeconds() {
        broadcast(wifiConnected())
        // Consumes the start without building the activity, so the popup never reaches the screen.
        shadowOf(app).nextStartedActivity
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Nothing is posted after 4 s, but one notification is there by 6 s, so the fallback fires
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, shadowOf(manager).allNotifications.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
