/*
 * Reads device memory and storage figures and posts, cancels and picks ids for one custom popup
 * notification. showPopupNotification turns a PopBean into display data, creates the SUPER_POP
 * channel on Android O and later, fills a RemoteViews layout, posts it under id 20020 and then
 * marks the bean shown. findPopupSlot and findPopupSlotFallback read the active notifications to
 * choose between ids 20020 and 20023. cancelPopupNotification clears only 20020. The memory and
 * storage helpers keep no state and can be called in any order.
 */
package app.ads

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.NotificationUtils
import com.rajat.superbooster.cleaner.R
import valnorio.qaic.qgdrpue.uoytuznl.AppContext

import kotlin.jvm.JvmStatic

import ads.manager.EventTracker

import app.util.intent.PendingIntentHelper


object NotificationHelper2 {

    /**
     * Returns a new MemoryInfo filled by ActivityManager; isLowMemory reads availMem from it.
     */
    @JvmStatic
    fun getMemoryInfo(ctx: Context): ActivityManager.MemoryInfo {
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return info
    }

    /**
     * Free bytes on the data partition are block size times available blocks. The division to
     * whole GB truncates, so 3.9 GB free reports 3.
     */
    @JvmStatic
    fun getAvailableStorageGb(): Long {
        val statFs = StatFs(Environment.getDataDirectory().path)
        val availBytes = statFs.blockSizeLong * statFs.availableBlocksLong
        return availBytes / (1024L * 1024L * 1024L) // Convert to GB
    }

    // Total storage rounded up to the next tier in GB; falls back to the first tier when no tier fits
    @JvmStatic
    fun getStorageTier(): Long {
        val statFs = StatFs(Environment.getDataDirectory().path)
        val totalBytes = statFs.blockSizeLong * statFs.blockCountLong
        // Thresholds are the tier values in bytes. The first tier strictly greater than the total
        // wins, so a 100 GB total maps to 128, and exactly 64 GB also maps to 128. Totals of 2048
        // GB or more reach the return after the loop.
        val thresholds = longArrayOf(2,4,8,16,32,64,128,256,512,1024,2048).map { it * 1024L * 1024L * 1024L }
        val values = longArrayOf(2,4,8,16,32,64,128,256,512,1024,2048)
        for (i in thresholds.indices) {
            if (totalBytes < thresholds[i]) {
                return values[i]
            }
        }
        return values[0]
    }

    /**
     * True only when available memory is above zero and at most 500 MB. For example, 400 MB free
     * gives true, and a reported 0 gives false.
     */
    @JvmStatic
    fun isLowMemory(ctx: Context): Boolean {
        val mi = getMemoryInfo(ctx)
        val availableMB = mi.availMem * 1.0 / (1024 * 1024)
        return availableMB > 0.0 && availableMB <= 500.00
    }

    /**
     * Builds and posts the popup for bean, using layoutRes as the expanded view. source and
     * eventPrefix go to createInfo and may be null.
     */
    fun showPopupNotification(
        layoutRes: Int,
        bean: PopBean,
        source: String? = null,
        eventPrefix: String? = null
    ) {
        val ad = bean.createInfo(source, eventPrefix)
        // Any popup already under id 20020 is removed before the new one is posted under the same
        // id.
        NotificationUtils.cancel(20020)
        val notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "SUPER_POP",
                "PopNotificationBar",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
        EventTracker.trackEvent("100904")
        val popupNotificationView = RemoteViews(
            Utils.getApp().packageName,
            layoutRes
        )
        // bind data:
        Logger.logVerbose("notificationView: " + ad)
        popupNotificationView.setImageViewResource(
            R.id.bg_heade, ad.icon
        )
        // When size is set, tips acts as a format string that takes size and size2. Without a
        // size, tips is shown as plain text after trimming.
        if (!ad.size.isNullOrEmpty())
            popupNotificationView.setTextViewText(
                R.id.tv_desc, String.format(
                    ad.tips, ad.size, ad.size2
                ).trim()
            )
        else
            popupNotificationView.setTextViewText(
                R.id.tv_desc, ad.tips.trim()
            )
        EventTracker.trackEvent(ad.tag2)
        // The button's click intent carries tag3. The notification body's content intent carries
        // tag3 passed through EventTracker.tagWithCode with 100, so taps on the button and on the
        // body report different tags.
        popupNotificationView.setTextViewText(
            R.id.btn_do, ad.btnText
        )
        // bind click events
        popupNotificationView.setOnClickPendingIntent(
            R.id.btn_do, PendingIntentHelper.createPendingIntent(
                0, ad.shellId, ad.tag3
            )
        )

        // Create a notification builder
        val builder = NotificationCompat.Builder(
            Utils.getApp(), "SUPER_POP"
        )
            .setSmallIcon(R.mipmap.ic_launcher) // Your app icon
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    Utils.getApp().resources,
                    R.mipmap.ic_launcher
                )
            ) // Your app icon
            .setContentIntent(
                PendingIntentHelper.createPendingIntent(
                    0, ad.shellId, EventTracker.tagWithCode(ad.tag3, 100)
                )
            )
            .setCustomBigContentView(popupNotificationView)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // notification flag:
        builder.build().flags = NotificationCompat.FLAG_AUTO_CANCEL
        // Display the notification
        notificationManager.notify(20020, builder.build())
        // The bean is marked shown only after notify returns, so an exception earlier in the
        // method leaves it unmarked.
        bean.markShown()
    }

    /**
     * Cancels only id 20020; a notification under 20023 is left in place.
     */
    fun cancelPopupNotification() {
        val notificationManager =
            Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(20020)
    }

    @JvmStatic
    fun placeholder(app: Boolean, transparent: Boolean) {
    }

    /**
     * Opens the app's notification settings. The package is passed under both the plain
     * app_package key and the android.provider key, along with the uid.
     */
    @JvmStatic
    fun openNotificationSettings(ctx: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", ctx.packageName)
        intent.putExtra("app_uid", ctx.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.packageName)
        ctx.startActivity(intent)
    }

    // Picks the notification id to use: the one not shown yet, else the older of the two
    fun findPopupSlot(): Int{
        val mNotificationManager =
            AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Before Android M the active list is not read. Both loops then find nothing, and 20020 is
        // returned.
        val sbNotifications =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) mNotificationManager.activeNotifications else emptyArray()
        var existIcon: StatusBarNotification? = null
        var existPop: StatusBarNotification? = null
        for (sbNotification in sbNotifications) {
            if (sbNotification.id == 20023) {
                existIcon = sbNotification
                break
            }
        }
        for (sbNotification in sbNotifications) {
            if (sbNotification.id == 20020) {
                existPop = sbNotification
                break
            }
        }
        if (existPop == null) return 20020
        if (existIcon == null) return 20023
        // When both ids are showing, the one posted earlier is reused. An icon posted at 1000 and
        // a popup at 500 give 20020, and equal post times give 20023.
        return if (existIcon.postTime - existPop.postTime > 0) 20020 else 20023
    }

    /**
     * Runs the same lookup and choice as findPopupSlot against AppContext's notification manager.
     */
    fun findPopupSlotFallback(): Int {
        val mNotificationManager =
            AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val sbNotifications =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) mNotificationManager.activeNotifications else emptyArray()
        var existIcon: StatusBarNotification? = null
        var existPop: StatusBarNotification? = null
        for (sbNotification in sbNotifications) {
            if (sbNotification.id == 20023) {
                existIcon = sbNotification
                break
            }
        }
        for (sbNotification in sbNotifications) {
            if (sbNotification.id == 20020) {
                existPop = sbNotification
                break
            }
        }
        if (existPop == null) return 20020
        if (existIcon == null) return 20023
        return if (existIcon.postTime - existPop.postTime > 0) 20020 else 20023
    }
}
