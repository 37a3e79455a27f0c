/*
 * Cancels a posted notification when a broadcast names its id under the extra key that
 * ChargeMonitor supplies.
 */
package notifications.popup.receiver.bar

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import battery.charge.monitor.ChargeMonitor

/**
 * A popup notification's close button: removes the notification it names.
 */
class NotifyCancelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getIntExtra(ChargeMonitor.getNotifyExtraKey(), -1)
        // A broadcast without that extra reads as -1 and cancels nothing.
        if (id == -1) return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }
}
