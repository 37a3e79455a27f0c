package app.ads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

/**
 * Builds notifications on one channel (made when missing): show() takes a NotificationBuilder's
 * views and intent, buildNotification() adds the title, text and icon and gives the notification.
 */
class NotificationHelper(
    context: Context?,
    channelId: String = DEFAULT_CHANNEL_ID,
    channelName: String = DEFAULT_CHANNEL_NAME,
) {
    private val context: Context = context?.applicationContext ?: AppContext.getContext()

    val notificationManager: NotificationManager =
        this.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val builder = NotificationCompat.Builder(this.context, channelId)

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    fun show(notificationBuilder: NotificationBuilder) {
        notificationBuilder.applyTo(builder)
    }

    fun buildNotification(title: String, text: String, smallIcon: Int): Notification =
        builder.setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(smallIcon)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()

    companion object {
        /** A popup notification's channel id is this and its bar tag. */
        const val channelPrefix = "pop_channel_"

        /** A popup notification's channel name is this and its bar tag. */
        const val channelSuffix = "Popups "

        private const val DEFAULT_CHANNEL_ID = "app_channel"
        private const val DEFAULT_CHANNEL_NAME = "Notifications"
    }
}
