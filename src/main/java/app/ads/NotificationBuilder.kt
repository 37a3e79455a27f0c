package app.ads

import android.app.PendingIntent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/**
 * What a notification shows and does: ongoing or not, its kind (0 ongoing bar, 1 popup), its
 * small and big views and its tap intent. NotificationHelper.show applies it.
 */
class NotificationBuilder {

    private var ongoing = false
    private var barType = 1
    private var smallView: RemoteViews? = null
    private var bigView: RemoteViews? = null
    private var contentIntent: PendingIntent? = null

    fun setOngoing(ongoing: Boolean) = apply { this.ongoing = ongoing }

    fun setBarType(barType: Int) = apply { this.barType = barType }

    fun setSmallView(view: RemoteViews) = apply { smallView = view }

    fun setBigView(view: RemoteViews) = apply { bigView = view }

    fun setContentIntent(intent: PendingIntent) = apply { contentIntent = intent }

    /** Puts these settings on [builder]; a popup notification goes away when tapped. */
    fun applyTo(builder: NotificationCompat.Builder) {
        builder.setOngoing(ongoing)
        builder.setAutoCancel(!ongoing)
        smallView?.let { builder.setCustomContentView(it) }
        bigView?.let {
            builder.setCustomBigContentView(it)
            builder.setCustomHeadsUpContentView(it)
        }
        contentIntent?.let { builder.setContentIntent(it) }
        if (barType == 1) builder.setPriority(NotificationCompat.PRIORITY_HIGH)
    }
}
