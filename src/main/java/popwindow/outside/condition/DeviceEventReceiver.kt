package popwindow.outside.condition

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.ads.Logger
import app.core.common.helper.AppState
import battery.charge.monitor.ChargeMonitor

/**
 * The device events that bring up a popup: power connected (charge), power disconnected
 * (uncharge, after the charge is timed), an app installed (install, with its name), an app
 * removed (uninstall, with its package name) and Wi-Fi connected (wifi).
 */
class DeviceEventReceiver(private val scheduler: PopupScheduler) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.logVerbose("device event ${intent.action}")
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                ChargeMonitor.onPowerConnected()
                scheduler.showPopup("pop_charge")
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                ChargeMonitor.onPowerDisconnected()
                scheduler.showPopup("pop_uncharge")
            }

            Intent.ACTION_PACKAGE_ADDED -> {
                // An update replaces an app; only a new app counts.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                val pkg = intent.data?.schemeSpecificPart ?: return
                scheduler.showPopup("pop_install", appName(context, pkg))
            }

            Intent.ACTION_PACKAGE_REMOVED -> {
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                // The app is gone, so its package name stands for it; the size of what it left goes
                // with it, to the popup and to its notification alike.
                val pkg = intent.data?.schemeSpecificPart ?: return
                scheduler.showPopup("pop_uninstall", pkg, AppState.randomMemoryText())
            }

            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                @Suppress("DEPRECATION")
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                @Suppress("DEPRECATION")
                if (info?.isConnected == true) scheduler.showPopup("pop_wifi")
            }
        }
    }

    private fun appName(context: Context, pkg: String): String = try {
        val pm = context.packageManager
        pm.getApplicationInfo(pkg, 0).loadLabel(pm).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        pkg
    }

    companion object {
        /** The device events without data (power, Wi-Fi). */
        fun deviceFilter() = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }

        /** The package events, which carry the package as "package:" data. */
        fun packageFilter() = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
    }
}
