/*
 * Contact manager screen that sets its title, opens ContactCleanActivity from the first item, and
 * shows three totals. initData runs a coroutine that reads a contact count and the sizes of three
 * duplicate lists from the view model. It then observes contactsLiveData with a ListObserver, and
 * each emission rewrites all three total texts through updateCountTexts. The activity is the
 * lifecycle owner, so updates stop once it is destroyed.
 */
package app.about

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Observer
import core.common.util.ColorUtils.getResourceText
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import ad.nativead.topon.ContactMatchType
import cleaner.app.ui.vm.ContactCleanViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.ContactCleanBinding
import com.rajat.superbooster.cleaner.R
import kotlinx.coroutines.launch

class ContactCleanActivity2 : BindingViewActivity<ContactCleanViewModel, ContactCleanBinding>() {
companion object Launcher {
    fun start(context: Context) {
        context.startActivity(Intent(context, ContactCleanActivity2::class.java))
    }
    
    // 更新联系人数量显示
    fun updateCountTexts(activity: ContactCleanActivity2, item2Count: Int, item3Count: Int, item1List: List<Any?>) {
        // Each text is the label string followed directly by a number. Item 1 shows the size of
        // the emitted list, item 2 shows item2Count and item 3 shows item3Count.
        activity.binding.tvItem1Total.text = "${activity.getString(R.string.contact_count_total)}${item1List.size}"
        activity.binding.tvItem2Total.text = "${activity.getString(R.string.contact_count_total)}${item2Count}"
        activity.binding.tvItem3Total.text = "${activity.getString(R.string.contact_count_total)}${item3Count}"
    }
}

    private fun contactTag(): String {
        baseContactTag()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // 类名非空时重复拼接一次
    private fun baseContactTag(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun initData() {
        launch {
            val contactCount = mViewModel.getContact(false).size
            // Ordinals are passed, so the order of the ContactMatchType constants decides which
            // list is fetched.
            var duplicateCount = mViewModel.getContactList(ContactMatchType.ALL.ordinal, false).size
            duplicateCount = mViewModel.getContactList(ContactMatchType.NAME.ordinal, false).size + duplicateCount
            // The three sizes are summed, for example ALL 2, NAME 3 and PHONE 1 give 6.
            duplicateCount += mViewModel.getContactList(ContactMatchType.PHONE.ordinal, false).size
            // The observer receives the duplicate sum as item2Count and the contact count as
            // item3Count, both fixed at this moment. Later emissions therefore only change item
            // 1's total. The launch runs on MainScope's main dispatcher, which LiveData.observe
            // requires.
            mViewModel.contactsLiveData.observe(this@ContactCleanActivity2, ListObserver(this@ContactCleanActivity2, duplicateCount, contactCount))
        }
    }

    // 观察联系人列表变化并刷新数量
    private class ListObserver(
        private val activity: ContactCleanActivity2,
        private val item2Count: Int,
        private val item3Count: Int
    ) : Observer<List<Any?>> {
        override fun onChanged(value: List<Any?>) {
            // Called on the main thread for every new list, including the current value when
            // observation starts, if one exists.
            updateCountTexts(activity, item2Count, item3Count, value)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title text comes from the string resource through getResourceText before any click
        // handling is set up.
        binding.title.initTitle(getResourceText(R.string.contact_manger_title))
        checkOwnTask()
        binding.sbItem1.setThrottledClickListener {
            ContactCleanActivity.launch(this@ContactCleanActivity2)
        }
    }
    // 遍历应用任务，检查栈顶 Activity 是否为当前类
    fun checkOwnTask() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        val tasks = am.appTasks
        for (task in tasks) {
            val info = task.taskInfo ?: continue
            val top = info.topActivity ?: continue
            if (javaClass.name == top.className) {
                // 当前栈顶是自身类
                break
            }
        }
    }

    // 遍历应用任务，检查栈顶 Activity 是否为当前类
    fun checkOwnTaskAgain() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        val tasks = am.appTasks
        for (task in tasks) {
            val info = task.taskInfo ?: continue
            val top = info.topActivity ?: continue
            if (javaClass.name == top.className) {
                // 当前栈顶是自身类
                break
            }
        }
    }

    fun checkWifiStatePermission() {
        val permission = "android.permission.ACCESS_WIFI_STATE"
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 96) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    private fun idleContactLoop() {
        for (i in 0 until 59) {
        }
    }

    fun spinContactLoop() {
        for (i in 0 until 61) {
        }
    }

}
