/*
 * Hosts the main screen: a ViewPager2 of NavViewModel's fragments, driven only by a bottom
 * navigation bar and kept in step with it in both directions. Page changes select the paired menu
 * item and log tracking events, while menu selections move the pager. initData also fetches config
 * when none is cached and listens for a sticky dialog event. The back key and that event both lead
 * to showExitDialog, and returning from the stopped state loads a full-screen ad.
 */
package app.about

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.fmt.livedatabus.LiveDataBus
import com.rajat.superbooster.cleaner.R
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import storage.common.base.data.prefs.DataStoreExt
import wellenex.rjvtvjr.bjwkodtj.NavViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.MainBinding
import app.core.common.helper.AppState
import valnorio.qaic.qgdrpue.uoytuznl.ExitDialog
import ads.manager.AdLoader
import ads.manager.EventTracker
import app.ads.AppConstants
import app.ads.MainPagerAdapter
import app.ads.PermissionHelper

/**
 * only do navigation and show dialog and judge to show right fragment with PagerAdapter.
 */
class MainActivity : BindingViewActivity<NavViewModel, MainBinding>() {

    /**
     * Pager page indices. Their menu ids are paired crosswise in updateBottomNav and
     * onBottomNavItemSelected, and those two mappings must stay inverse to each other.
     */
    companion object {
        const val TAB_CLEAN = 0
        const val TAB_MORE = 1
        const val TAB_HOME = 2
    }

    override fun initData() {
        binding.bottomNav.apply {
            // A null tint lets the menu icons keep their own colours instead of being tinted by
            // the selection state.
            itemIconTintList = null
            val menuView = getChildAt(0) as ViewGroup

            refreshTaskList()
            getSimpleNameTwice()
            repeat(viewModel.navItemIds.size) {
                val itemView = menuView.getChildAt(it)
                val textView = itemView.findViewById<View>(viewModel.navItemIds[it])
            }

            setOnItemSelectedListener { item ->
                onBottomNavItemSelected(item)
            }
            getSimpleNameTwice()
            // An empty string means no config is stored under this key yet, in which case AppState
            // fetches it.
            val cache = DataStoreExt.getValue("save_conf", "")
            idleWaitShort()
            if (cache.isEmpty()) {
                AppState.fetchConfig()
            }
        }

        // Sticky observation delivers the last posted value even if it was posted before this
        // activity subscribed.
        LiveDataBus.with<String>("event_show_dialog").observeSticky(this, Observer {
            onShowDialogEvent(it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        statusBarOnly {
            transparent()
        }
        binding.viewpager2.apply {
            // Keeps one neighbouring page alive on each side; swiping is off, so pages change only
            // through the bottom bar.
            offscreenPageLimit = 1
            isUserInputEnabled = false
            adapter = MainPagerAdapter(this@MainActivity, viewModel.fragments)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateBottomNav(position)
                }
            })
        }
    }

    /**
     * 更新底部导航栏
     */
    private fun updateBottomNav(position: Int) {
        // Page 0 selects nav_home, page 1 nav_clean and page 2 nav_more. Setting selectedItemId
        // goes back through onBottomNavItemSelected, which maps the id to the page already shown.
        // Only pages 0 and 1 report a tracking event.
        when (position) {
            TAB_CLEAN -> {
                EventTracker.trackEvent("100028", emptyArray())
                binding.bottomNav.selectedItemId = R.id.nav_home
            }

            TAB_MORE -> {
                EventTracker.trackEvent("100030", emptyArray())
                binding.bottomNav.selectedItemId = R.id.nav_clean
            }

            TAB_HOME -> binding.bottomNav.selectedItemId = R.id.nav_more
        }
    }


    /**
     * 底部导航栏选中时的处理
     */
    private fun onBottomNavItemSelected(item: MenuItem): Boolean {
        // Returning true for every id, unknown ones included, lets the bar mark the tapped item as
        // selected.
        return when (item.itemId) {
            R.id.nav_home -> {
                binding.viewpager2.currentItem = TAB_CLEAN
                true
            }

            R.id.nav_clean -> {
                binding.viewpager2.currentItem = TAB_MORE
                true
            }

            R.id.nav_more -> {
                binding.viewpager2.currentItem = TAB_HOME
                true
            }


            else -> {
                true
            }
        }
    }

    /**
     * 收到显示对话框事件时的处理
     */
    private fun onShowDialogEvent(eventName: String) {
        // The event name is not used. The dialog appears only when AppState allows caching and
        // neither popup nor referrer-ad mode is active, and it is always the non-exit variant.
        if (AppState.isCacheShould() && !AppState.shouldShowPopup() && !AppState.isReferrerAdEnabled()) {
            showExitDialog(false)
        }
    }


    private fun idleWaitShort() {
        getSimpleNameTwice()
        repeat(13) { }
    }

    private fun getSimpleNameTwice(): String {
        var name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    private fun warmUpFlow() {

        repeat(49) { }
        idleWaitShort()
    }

    /**
     * 显示退出前弹窗
     */
    fun showExitDialog(isExit: Boolean) {
        val dialog = ExitDialog(this)
        checkTopActivity()
        // For an exit request where buildContent returns false, the dialog is skipped and the task
        // moves to the background; a non-exit request always shows it.
        if (dialog.buildContent(isExit) || !isExit) {
            dialog.show()
        } else {
            moveTaskToBack(false)
        }
        // The callback is registered after show. On an exit dialog it moves the task back rather
        // than finishing the activity; moveTaskToBack(false) acts only when this activity is the
        // task root.
        dialog.setCallback {
            if (isExit) {

                moveTaskToBack(false)
            }
        }
    }


    override fun onRestart() {
        super.onRestart()
        //重新进入加载全屏广告
        AdLoader.loadAdInsert(this) {
            this.type = 1
            this.unitId = AppConstants.AdUnitIds.functionIntId
        }

    }

    // 存储权限验证
    fun checkStoragePermission() {
        // 检查存储权限
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0..75) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    fun checkTopActivity() {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        val taskList = activityManager.appTasks

        for (task in taskList) {
            val taskInfo = task.taskInfo
            val topActivity = taskInfo?.topActivity

            if (taskInfo != null && topActivity != null) {
                if (javaClass.name == topActivity.className) {
                    break
                }
            }
        }
    }

    /**
     * 处理返回键
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        // The base class's back handling runs first, then PermissionHelper gets its turn.
        PermissionHelper.instance.handleBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so default back handling is skipped while the exit
        // dialog is offered. With popup or referrer-ad mode on, the key falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (!AppState.shouldShowPopup() && !AppState.isReferrerAdEnabled()) {
                checkStoragePermission()
                //主页面先展示退出弹窗
                showExitDialog(true)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun refreshTaskList() {
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        val taskList = activityManager.appTasks

        for (task in taskList) {
            val taskInfo = task.taskInfo
            val topActivity = taskInfo?.topActivity

            if (taskInfo != null && topActivity != null) {
                if (javaClass.name == topActivity.className) {
                    break
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
