/*
 * Lists the installed apps other than this one and sends each selected package to the view model
 * for uninstall. AppAdapter holds the selection, keyed by AppInfo. The apps field backs the row
 * positions that toggleItem reads, so it must stay in the same order as the list given to the
 * adapter. A package name arriving on the LiveDataBus channel "event_package_removed" drives
 * onPackageRemoved, which plays an animation and then drops that app from apps and from the
 * adapter. The delete button's state and label follow the selected count through
 * updateDeleteButton.
 */
package app.about

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fmt.livedatabus.LiveDataBus
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.AppInfo
import ad.nativead.topon.DataEmptyObserver
import ads.manager.EventTracker
import app.ads.AppAdapter
import app.ads.Logger
import app.ads.OnItemClickListener
import app.clean.ui.base.BaseCleanAdActivity
import cleaner.app.clean.vm.AppUninstallViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBinding
import utils.common.view.ext.AppInfoHelper
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show

class UninstallActivity : BaseCleanAdActivity<AppUninstallViewModel, ResultPageBinding>() {

    /**
     * Mirrors the rows last submitted to the adapter; click positions index straight into it, so
     * each change here must be paired with a submitList of the same order.
     */
    private var apps = mutableListOf<AppInfo>()
    private lateinit var adapter: AppAdapter
    /**
     * Package names taken from the selection on the last delete click; lateinit and assigned only
     * in the click handler.
     */
    private lateinit var selectList :List<String>
    /**
     * Countdown of uninstalls still expected from the last click; set to the number of names sent
     * and lowered once per matching removal.
     */
    private var selectedCount = 0
    private val diffCallback = AppDiffCallback()
    private val packageReceiver = PackageRemovedReceiver()


    /**
     * Rows count as the same item when pkgName matches, and contents are compared by AppInfo
     * equality, so a changed field redraws a row in place instead of moving it.
     */
    class AppDiffCallback : DiffUtil.ItemCallback<AppInfo>() {
        override fun areItemsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean {
            return oldItem.pkgName == newItem.pkgName
        }

        override fun areContentsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean {
            return oldItem == newItem
        }

    }
    // Empty counting loop without any effect
    private fun warmUp() {
        for (i in 0 until 47) {
        }
    }

    override fun initData() {
        binding.title.initTitle(ColorUtils.getResourceText(R.string.apk_uninstall))
        isAppOnTopCheck()
        checkInternetPermission()
        binding.rvMedia.apply {
            layoutManager = LinearLayoutManager(this@UninstallActivity)
            // The apply block on the activity stores the new AppAdapter in the activity's own
            // adapter field, and the trailing .adapter hands that same instance to the
            // RecyclerView. This must run before loadApps, which reads the lateinit field.
            adapter = this@UninstallActivity.apply {
                // Initialize adapter first
                this.adapter = AppAdapter(diffCallback).apply {
                    setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(view: View?, position: Int) {
                            toggleItem(position)
                        }
                    })
                }
            }.adapter
        }

        isAppOnTop()
        // 绑定数据为空监听
        lifecycle.addObserver(
            DataEmptyObserver(binding.rvMedia){
                isEmpty->
                if (isEmpty){
                    binding.cl.hide()
                }else{
                    binding.cl.show()
                }
                binding.cl2.visibility=if (isEmpty) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        )
        checkInternetPermission()
        isAppOnTopCheck()
        loadApps()
        buildTag()
        val data = LiveDataBus.with<String>("event_package_removed")
        warmUp()
        // Observing with this activity as owner ties delivery to its lifecycle, so removals stop
        // arriving once it is destroyed.
        data.observe(this) { packageName ->
            onPackageRemoved(packageName)

        }
        // The package data scheme is needed because these broadcasts carry a package: URI; a
        // filter without it matches none of them.
        registerReceiver(packageReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
        })
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in initData; it runs before super.onDestroy.
        unregisterReceiver(packageReceiver)
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnDelete.setThrottledClickListener {
            //点击卸载
            EventTracker.logEvent("100036")
            // Names are collected once per click and passed to uninstallPackage one at a time. For
            // example, three selected apps give three calls and selectedCount 3.
            selectList=adapter.getSelected().mapNotNull { it.pkgName }
            selectedCount = selectList.size
            for (i in 0..<adapter.getSelected().size){
                Logger.logVerbose("卸载包名:  "+selectList[i])
                viewModel.uninstallPackage(this@UninstallActivity,selectList[i])
            }
        }
    }
    /**
     * 处理单个包的卸载结果
     */
    private fun onPackageRemoved(packageName: String) {
        // temp ends as the last entry in apps whose pkgName equals the removed name, or null if
        // none match. In that case the animation still plays but nothing is removed.
        var temp :AppInfo?=null
        Logger.logVerbose("收到卸载包名:  $packageName")
        apps.forEach {
            if (it.pkgName.equals(packageName)){
                temp=it
            }

        }
        playAnima(typeShell,ColorUtils.getResourceText(R.string.clean_apk_tips)) {
            temp?.let { appInfo ->
                // 从原始列表中移除
                apps.remove(appInfo)
                // This app's own package is filtered out again, so the submitted rows keep the
                // same order as apps.
                val updatedList = apps.filterNot { it.pkgName.equals(this@UninstallActivity.packageName) }.toList()
                // 更新 UI
                adapter.submitList(updatedList)
                // The removed app leaves the selection, so the button counts only what is left
                // (a cancelled uninstall keeps its app selected). selectedCount counts down from
                // the number of packages sent for uninstall on the last click; reaching zero
                // resets the selection and the button.
                adapter.deselect(appInfo)
                updateDeleteButton()
                selectedCount--
                if (selectedCount == 0) {
                    // 如果选中的项已全部删除，清空选择状态
                    adapter.clearSelection()
                    updateDeleteButton()
                }
            }

        }
        }
    fun loadApps() {
         // If the fetched list is empty, or its first entry has no name, the method returns before
         // the adapter is touched. The adapter then keeps its old rows while apps already holds
         // the new list.
         apps.clear()
        warmUp()
        // Mended: this app itself was listed here but left out of the list submitted after a removal, so
        // apps and the shown rows differed and toggleItem then picked the wrong app. It is left out here too.
        apps = AppInfoHelper.getInstalledAppList(this).filterNot { it.pkgName.equals(packageName) }.toMutableList()
        if (apps.isEmpty()||apps.first().appName.isNullOrEmpty() ) return
        // Selection is cleared before the new rows are submitted, so no AppInfo from an earlier
        // list stays counted.
        adapter.clearSelection()
        adapter.submitList(apps.toList())
        updateDeleteButton()
    }

    /**
     * The adapter position is used as an index into apps; clicking row 2 flips the selection of
     * apps[2]. notifyItemChanged redraws that row, because a selection change alone does not go
     * through submitList or DiffUtil.
     */
    private fun toggleItem(position: Int) {
        if (adapter.isSelected(apps[position])) {
            adapter.deselect(apps[position])
        } else {
            adapter.select(apps[position])
        }
        updateDeleteButton()
        adapter.notifyItemChanged(position)
    }

    /**
     * With one or more apps selected, the button is enabled and app_delete_choose is formatted
     * with the count, for example 3 selected gives a label carrying 3. With none selected, it is
     * disabled and shows fixed text.
     */
    fun updateDeleteButton() {
        if (adapter.getSelectedCount() > 0) {
            checkInternetPermissionQuiet()
            binding.btnDelete.isEnabled=true
            isAppOnTop()
            binding.btnDelete.text=String.format(
                ColorUtils.getResourceText(R.string.app_delete_choose),
                adapter.getSelectedCount()
            )
        } else {
            binding.btnDelete.isEnabled=false
            binding.btnDelete.text =ColorUtils.getResourceText(R.string.app_delete_choose_text)
        }
    }

    private fun isAppOnTop() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return

        for (appTask in activityManager.appTasks) {
            val taskInfo = appTask.taskInfo ?: continue
            val topActivity = taskInfo.topActivity ?: continue
            if (javaClass.name == topActivity.className) {
                break
            }
        }
    }

    fun isAppOnTopCheck() {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return

        for (appTask in activityManager.appTasks) {
            val taskInfo = appTask.taskInfo ?: continue
            val topActivity = taskInfo.topActivity ?: continue
            if (javaClass.name == topActivity.className) {
                break
            }
        }
    }

    private fun buildTag(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) return simpleName
        return simpleName + simpleName
    }

    fun getTag(): String {
        buildTag()
        val a = javaClass.simpleName.also {
            if (it.isEmpty()) return@also
            javaClass.simpleName
        }
        return a+a
    }

    fun prepareTag() {
        getTag()
        for (i in 0 until 25) {
        }
    }

    // Counts up and returns at 10 when the permission is granted; has no other effect
    private fun checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 17) {
                if (i == 10) return
            }
        }
    }

    // Counts up and returns at 10 when the permission is granted; has no other effect
    private fun checkInternetPermissionQuiet() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 55) {
                if (i == 10) return
            }
        }
    }
    companion object Launcher {
        /**
         * Builds an explicit intent for this activity and starts it with the given context.
         */
        fun start(context: Context) {
            val intent = Intent(context, UninstallActivity::class.java)
            context.startActivity(intent)
        }
    }


}
