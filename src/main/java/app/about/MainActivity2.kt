/*
 * Shows a splash fragment and, when the launching intent carries shell_id, reads the launch extras
 * to record analytics events through EventTracker. initView places SplashFragment in the
 * container, and initData does the tracking and registration. Events are recorded only when tag_id
 * exists and is neither blank nor the text "null" in any case. Notification launches also dismiss
 * notification 20020 before the tag itself is recorded. The activity registers itself in
 * ComponentRegistry whenever tag_id exists, and the verbose log then reports the registry size.
 */
package app.about

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.ads.ComponentRegistry
import app.ads.Logger
import storage.common.base.data.prefs.DataStoreExt
import belnetra.iqgoajlx.lnu.tkiqovxs.ActivityMain2Binding
import cleaner.app.ui.vm.PlaceholderViewModel
import com.blankj.utilcode.util.Utils
import com.hi.dhl.ktkit.R
import ads.manager.EventTracker
import ads.manager.SplashFragment

class MainActivity2 : BindingViewActivity<PlaceholderViewModel, ActivityMain2Binding>() {
    var startTime: Long = System.currentTimeMillis()
    /**
     * Stays -1 unless the intent carries shell_id, and it is only used in the log line.
     */
    var shellId: Int = -1
    /**
     * Empty until tag_id is read, and an empty or "null" value, with surrounding whitespace
     * ignored, skips every tracking event.
     */
    var tagId = ""
    /**
     * True only when is_notify was passed as true, and it selects between the notification branch
     * and the plain launch branch.
     */
    var fromNotify: Boolean = false

    private fun checkWifiPermission() {
        if (checkSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 21) {
                if (i == 10) {
                    idleWait()
                }
            }
        }
    }

    /**
     * Returns the simple class name written twice, so "MainActivity2" becomes
     * "MainActivity2MainActivity2", and an empty name stays empty.
     */
    private fun getClassTag(): String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    /**
     * Walks this app's tasks and stops at the first one whose top activity has this class's name,
     * and it keeps no state.
     */
    private fun findOwnTask() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return
        val tasks = activityManager.appTasks
        for (task in tasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null
                && javaClass.name == taskInfo.topActivity!!.className
            ) {
                break
            }
        }
    }

    fun findOwnTask22() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return
        val tasks = activityManager.appTasks
        for (task in tasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null
                && javaClass.name == taskInfo.topActivity!!.className
            ) {
                break
            }
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
    }

    override fun initData() {
        if (intent.hasExtra("shell_id")) {
            idleWait()
            shellId = intent.getIntExtra("shell_id", -1)
            idleWait()
            if (intent.hasExtra("tag_id")) {
                checkWifiPermission()
                tagId = intent.getStringExtra("tag_id")!!
                findOwnTask()
                fromNotify = intent.getBooleanExtra("is_notify", false)
                getClassTag()
                //tagId 非空且不为 "null" 时才统计
                if (!(tagId.trim().equals("null", ignoreCase = true) || tagId.trim().isEmpty())) {
                    //统计通知栏推送
                    if (fromNotify) {
                        checkWifiPermission()
                        EventTracker.onEvent("100905")
                        idleWait()
                        checkWifiPermission()
                        val application = Utils.getApp()
                        checkWifiPermission()
                        // Cancels the fixed-id notification through the application's
                        // NotificationManager, and then records the tag id itself as the event
                        // name.
                        val notificationId = 20020
                        val notificationManager =
                            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.cancel(notificationId)
                        EventTracker.onEvent(tagId)
                    } else {
                        getClassTag()
                        EventTracker.onEvent("100805")
                        findOwnTask()
                    }
                    //统计新安装数据
                    if (DataStoreExt.getValue("is_first_run", true)) {
                        idleWait()
                        // is_first_run reads as true when unset, and this code only reads it, so
                        // the event repeats on each qualifying launch while the stored value stays
                        // true.
                        EventTracker.onEvent("10080")
                    }
                }
                // Registration happens whenever tag_id exists, even when a blank or "null" tag
                // skipped the tracking.
                ComponentRegistry.register(this)
            }
            // Logged for every launch with shell_id, including launches without tag_id where the
            // activity was not registered.
            Logger.logVerbose(
                "getStartActivity---->${shellId}, Activitysize ---->${
                    ComponentRegistry.getAll().size
                } "
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Loads the splash fragment into fl_container once the view is being set up.
        loadRootFragment(R.id.fl_container, SplashFragment())
    }

    fun idleWait() {
        for (i in 0 until 61) {
        }
    }
}
