/*
 * Hosts a fragment chosen by an integer shell id that arrives as an intent extra, and reports each
 * launch through EventTracker. The companion's starters put shell_id and tag_id into the intent,
 * and optionally is_notify. initView reads these extras at first creation to load the root
 * fragment. onNewIntent reads them again when the running instance gets a new intent and swaps in
 * a ShellFragment. initData requests a native ad for the result page unit.
 */
package screens.shell.clean.ui.result

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import app.about.BindingViewActivity
import app.about.MainActivity2
import app.ads.AppConstants
import app.ads.Logger
import app.core.common.helper.AppState
import belnetra.iqgoajlx.lnu.tkiqovxs.ActivityShellBinding
import cleaner.app.clean.vm.BlankViewModel
import ads.manager.EventTracker
import ads.manager.loadAdNative
import com.blankj.utilcode.util.Utils
import com.hi.dhl.ktkit.R
import java.io.Serializable

class ShellActivity : BindingViewActivity<BlankViewModel, ActivityShellBinding>() {

    /**
     * -1 matches the default that both readers pass to getIntExtra, so a missing extra leaves this
     * value as -1.
     */
    private var shellId = -1

    private fun checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 60) {
                if (i == 10) break
            }
        }
    }

    /**
     * Scans this app's tasks and returns at the first one whose top activity is this class; a null
     * ActivityManager returns at once.
     */
    private fun findOwnTask() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return

        for (task in am.appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null) {
                if (taskInfo.topActivity != null && javaClass.name == taskInfo.topActivity!!.className) {
                    return
                }
            }
        }
    }

    private fun checkInternetPermissionAgain() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 34) {
                if (i == 10) break
            }
        }
    }

    fun doubledName(): String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see these extras instead of the
        // launch intent's.
        setIntent(intent)
        val tagId = intent?.getStringExtra(TAG_ID)
        // The !! requires a non-null intent; a missing shell_id extra gives -1.
        shellId = intent?.getIntExtra(SHELL_ID, -1)!!
        Logger.logVerbose("重新启动ShellActivity ,tagId=$tagId shellId=$shellId")
        var isNotify = false
        if (intent != null) {
            doubledNameChecked()
            checkInternetPermissionAgain()
            isNotify = intent.getBooleanExtra(IS_NOTIFY, false)
        }
        if (tagId != null) {
            checkInternetPermissionAgain()
            // A blank tag, or the word null in any case such as " NULL ", is not tracked.
            if (!tagId.trim().equals("null", true) && tagId.trim().length > 0) {
                // Notification launches track 100905 and cancel the notification with id 20020;
                // other launches track 100805, the same id initView sends.
                if (isNotify) {
                    EventTracker.trackEvent("100905")
                    val manager =
                        Utils.getApp().getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    doubledNameChecked()
                    findOwnTask()
                    manager.cancel(20020)
                } else {
                    EventTracker.trackEvent("100805")
                }
                doubledNameChecked()
                EventTracker.trackEvent(tagId)
            }
        }
        // Unlike initView, ids 99 and 999 get no other fragment here, so every new intent gets a
        // ShellFragment for its id.
        replaceFragment(ShellFragment.newInstance(shellId))
    }

    fun prepareTag() {
        for (q in 0 until 98) {
        }
        doubledName()
    }

    /**
     * The lambda sets adType 1 and the result-page native unit id on the ad request.
     */
    override fun initData() {
        loadAdNative(this) {
            adType = 1
            adUnitId = AppConstants.AdUnitIds.resultPageNatId
        }
    }

    /**
     * Returns the same doubled simple name as doubledName, e.g. ShellActivityShellActivity.
     */
    fun doubledNameChecked(): String {
        doubledName()
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    override fun initView(savedState: Bundle?) {
        // Both !! calls throw if the activity starts without these extras; both starters in the
        // companion always put them.
        shellId = getIntent()?.getIntExtra("shell_id", -1)!!
        val tagId = getIntent()?.getStringExtra("tag_id")!!
        checkInternetPermissionAgain()
        // An empty tag skips tracking; a non-empty one records 100805 and then the tag as its own
        // event, with no notification branch here.
        if (tagId.isNotEmpty()) {
            EventTracker.trackEvent("100805")

            prepareTag()
            EventTracker.trackEvent(tagId)
            checkInternetPermission()
        }

        // 99 loads ExploreFragment, 999 loads the new-user result fragment, and any other id,
        // including the default -1, loads a ShellFragment for that id.
        when (shellId) {
            99 -> loadRootFragment(R.id.f_container, ExploreFragment.create())
            999 -> loadRootFragment(R.id.f_container, ShellResultFragment.createNewUserFragment())
            else -> loadRootFragment(R.id.f_container, ShellFragment.newInstance(shellId))
        }

    }

    companion object {
        const val TAG_ID = "tag_id"
        const val IS_NOTIFY = "is_notify"
        const val SHELL_ID = "shell_id"

        /**
         * While AppState.isPopToSplashEnabled is set, the same three extras go under the same keys
         * to MainActivity2 instead of this activity.
         */
        fun startShell(
            context: Context,
            shellId: Int,
            tagId: String,
            isNotify: Boolean = false
        ) {
            Logger.logVerbose("outStartActivity:$shellId")

            if (AppState.isPopToSplashEnabled) {
                val intent = Intent(context, MainActivity2::class.java)
                intent.putExtra(SHELL_ID, shellId)
                intent.putExtra(TAG_ID, tagId)
                intent.putExtra(IS_NOTIFY, isNotify)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, ShellActivity::class.java)
                intent.putExtra(SHELL_ID, shellId)
                intent.putExtra(TAG_ID, tagId)
                intent.putExtra(IS_NOTIFY, isNotify)
                context.startActivity(intent)
            }
        }

        /**
         * Launches this activity directly with only shell_id and tag_id, so is_notify reads as
         * false in onNewIntent and the splash check is skipped.
         */
        fun startShellWithExtras(context: Context, shellId: Int, tagId: String) {
            val pairs = arrayOf<Pair<String, Any>>(
                SHELL_ID to shellId,
                TAG_ID to tagId,
            )

            val intent = Intent(context, ShellActivity::class.java).apply {
                for ((name, value) in pairs) {
                    // Branch order matters: a String value matches the CharSequence branch first,
                    // since String implements CharSequence, and the Int shell id takes the Int
                    // branch. Any unlisted type throws IllegalArgumentException naming the extra.
                    when (value) {
                        is Int -> putExtra(name, value)
                        is Long -> putExtra(name, value)
                        is CharSequence -> putExtra(name, value)
                        is String -> putExtra(name, value)
                        is Float -> putExtra(name, value)
                        is Double -> putExtra(name, value)
                        is Char -> putExtra(name, value)
                        is Short -> putExtra(name, value)
                        is Boolean -> putExtra(name, value)
                        is Serializable -> putExtra(name, value)
                        is Bundle -> putExtra(name, value)
                        is Parcelable -> putExtra(name, value)
                        is Array<*> -> when {
                            // A String array also passes this first test, since isArrayOf checks
                            // whether the element type can be assigned to CharSequence.
                            value.isArrayOf<CharSequence>() -> putExtra(name, value)
                            value.isArrayOf<String>() -> putExtra(name, value)
                            value.isArrayOf<Parcelable>() -> putExtra(name, value)
                            else -> throw IllegalArgumentException("Intent extra $name has wrong type ${value.javaClass.name}")
                        }
                        is IntArray -> putExtra(name, value)
                        is LongArray -> putExtra(name, value)
                        is FloatArray -> putExtra(name, value)
                        is DoubleArray -> putExtra(name, value)
                        is CharArray -> putExtra(name, value)
                        is ShortArray -> putExtra(name, value)
                        is BooleanArray -> putExtra(name, value)
                        else -> throw IllegalArgumentException("Intent extra $name has wrong type ${value.javaClass.name}")
                    }
                }
            }
            context.startActivity(intent)
        }
    }
}
