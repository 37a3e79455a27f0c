package app.about

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fmt.livedatabus.LiveDataBus

/**
 * Hears the system's package broadcasts and posts the name of each package removed (not one being
 * replaced by an update) to LiveDataBus "event_package_removed".
 */
class PackageRemovedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_PACKAGE_REMOVED || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        val packageName = intent.data?.schemeSpecificPart ?: return
        LiveDataBus.with<String>("event_package_removed").postValue(packageName)
    }
}
