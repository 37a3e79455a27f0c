/*
 * Shows a list of app languages, with a follow-the-system row first, and switches the app locale
 * through MultiLanguages. The list position is the stored setting. initData reads it from AppState
 * to mark the current row. A tap applies the matching locale at once and remembers both the
 * position and the Boolean MultiLanguages returns. The title's right button then saves the
 * position and either relaunches the app or reopens MainActivity2. Rows are matched to locales by
 * their display text, so the list entries and the constants must stay in step.
 */
package app.about

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R
import cleaner.app.ui.vm.EmptyViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.ListBaseBinding
import android.widget.TextView
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import app.ads.BaseAdapter
import core.common.util.ColorUtils
import app.core.common.helper.AppState
import valvaria.mqb.vbjarw.vknboqd.initTitle
import com.hjq.language.MultiLanguages
import java.util.Locale

/**
 * @des 语言选择
 */
class LanguageActivity : BindingViewActivity<EmptyViewModel, ListBaseBinding>() {

    /**
     * Row adapter whose selection state lives in BaseAdapter: setSelectedItem and clearSelection
     * change it, and convert reads it back through isSelectedItem.
     */
    private val adapter by lazy { AdapterFactory() }
    /**
     * The order defines the index saved in AppState: 0 is the follow-system row, whose localized
     * label matches no constant and so maps to no locale, then English at 1 through Filipino at
     * 12. Reordering or inserting entries changes what an already saved index points to.
     */
    private val languages = listOf(ChooseBean(ColorUtils.getResourceText(R.string.language_follow_system)),
        ChooseBean(LANG_EN),
        ChooseBean(LANG_ZH_HANS),
        ChooseBean(LANG_ZH_HANT),
        ChooseBean(LANG_MS),
        ChooseBean(LANG_ID),
        ChooseBean(LANG_FR),
        ChooseBean(LANG_ES),
        ChooseBean(LANG_PT),
        ChooseBean(LANG_JA),
        ChooseBean(LANG_KO),
        ChooseBean(LANG_IT),
        ChooseBean(LANG_FIL),
    )
    /**
     * Index of the highlighted row. It starts from the saved index and is compared with it to
     * decide whether confirming does anything.
     */
    private var currPosition = 0
    /**
     * Boolean last returned by MultiLanguages for the tapped row; it decides between a full app
     * relaunch and just reopening MainActivity2.
     */
    private var change = false

    data class ChooseBean(val name: String)

    private class AdapterFactory : BaseAdapter<ChooseBean, BaseViewHolder>(R.layout.scjIlrscc9lnzrtq) {

        override fun convert(
            holder: BaseViewHolder,
            item: ChooseBean,
        ) {
            // Both branches set the text, colour, leading icon and check image, because a recycled
            // holder keeps whatever the previous row left on it.
            if (isSelectedItem(item)) {
                holder.getView<TextView>(R.id.item_tv).apply {
                    text = item.name
                    setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                    setCompoundDrawables(ColorUtils.getDrawable(R.drawable.ic_choose_tab_head), null, null, null)
                }
                holder.setImageResource(R.id.iv_choose, R.mipmap.wdyxrscc9mmeryl_)
            } else {
                holder.getView<TextView>(R.id.item_tv).apply {
                    text = item.name
                    setTextColor(ColorUtils.getColor(R.color.font_grey))
                    setCompoundDrawables(ColorUtils.getDrawable(R.drawable.ic_choose_tab_head_def), null, null, null)
                }
                holder.setImageResource(R.id.iv_choose, R.mipmap.wdyxrscc9mmeryjd)
            }
        }
    }

    companion object Launcher {

        /**
         * Native language names serve both as row text and as keys in the locale lookup in
         * initView, so each must be distinct.
         */
        const val LANG_EN = "English"
        const val LANG_MS = "Melayu"
        const val LANG_ZH_HANS = "简体中文" //简体中文
        const val LANG_ZH_HANT = "繁體中文" //繁体中文
        const val LANG_ID = "bahasa Indonesia"
        const val LANG_FR = "Français" //法语
        const val LANG_ES = "español" //西班牙
        const val LANG_PT = "Português" //葡萄牙语
        const val LANG_JA = "日本" //日语
        const val LANG_KO = "한국인" //韩语
        const val LANG_IT = "Italiano" //意大利语
        const val LANG_FIL = "Filipino" //菲律宾语


        /**
         * Opens the language screen from any caller, using the application context from AppContext
         * rather than a caller's activity.
         */
        fun launchLanguageActivity() {
            val context = AppContext.getContext()
            Intent(context, LanguageActivity::class.java).apply {
                // Started from the application context, which needs a task flag (Android 9+ throws without it).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    override fun initData() {
        // The saved value must be a valid index into languages (0 to 12); languages[currPosition]
        // throws otherwise.
        currPosition = AppState.getLanguage()
        adapter.setNewData(languages)
        adapter.setSelectedItem(languages[currPosition])
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.title.apply {
            initTitle(
                ColorUtils.getResourceText(R.string.language_title)
            ) {
                onBackPressedSupport()
            }
            setRightTvClickListener {
                applyLanguageChange()
            }

        }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter

        // Tapping only moves the highlight and applies the locale; nothing is saved to AppState
        // until the right title button is pressed.
        adapter.setOnItemClick { _, _, position ->
            adapter.clearSelection()
            adapter.setSelectedItem(adapter.getItem(position))
            // The confirm button looks active only when the tapped row differs from the saved one.
            // With 0 saved, tapping row 2 enables it and tapping row 0 again dims it.
            updateRightTextStyle(AppState.getLanguage() != position)
            currPosition = position
            // Full refresh so the previously selected row is also redrawn in the unselected style.
            adapter.notifyDataSetChanged()

            val selectItem = adapter.getItem(position)
            // Indonesian uses "in", the legacy code Java's Locale uses for it, and Filipino uses
            // "tl". Spanish is tied to the US region, and the two Chinese rows map to Locale.CHINA
            // and Locale.TAIWAN.
            val locale: Locale? = when (selectItem.name) {
                LANG_EN -> Locale.ENGLISH
                LANG_ZH_HANS -> Locale.CHINA
                LANG_ZH_HANT -> Locale.TAIWAN
                LANG_MS -> Locale("ms", "MY")
                LANG_FR -> Locale("fr", "FR")
                LANG_ES -> Locale("es", "US")
                LANG_PT -> Locale("pt", "PT")
                LANG_JA -> Locale("ja", "JP")
                LANG_KO -> Locale("ko", "KR")
                LANG_IT -> Locale("it", "IT")
                LANG_ID -> Locale("in", "ID")
                LANG_FIL -> Locale("tl", "PH")
                else -> null
            }
            // Without a matching locale the app follows the system language
            change = if (locale != null) {
                MultiLanguages.setAppLanguage(this, locale)
            } else {
                MultiLanguages.clearAppLanguage(this)
            }
        }
    }


    /**
     * Worked case: saved 0, tapped 3 (繁體中文). Index 3 is saved. If MultiLanguages reported a
     * change, the whole app relaunches so every screen picks up the new resources; otherwise
     * MainActivity2 starts in a new task and this screen finishes. Tapping back to the saved row
     * makes this a no-op.
     */
    private fun applyLanguageChange() {
        if (AppState.getLanguage() == currPosition) {
            return
        }
        AppState.saveLanguage(currPosition)
        if (change) {
            AppUtils.relaunchApp()
        } else {
            Intent(this, MainActivity2::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                startActivity(this)
                finish()
            }
        }
    }

    // 网络权限验证
    private fun checkNetworkStatePermission() {
        if (checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0..84) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    private fun checkTopActivity() {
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

    private fun checkWifiStatePermission() {

        if (checkSelfPermission(android.Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {

            for (i in 0..31) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    fun checkExternalStoragePermission() {

        if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            for (i in 0..88) {
                if (i == 10) {
                    idleWait()
                }
            }
        }
    }

    private fun idleWait() {

        repeat(35) { }
    }

    private fun getSimpleNameTwice(): String {
        var name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun getSimpleNameDoubled(): String {
        val name = getSimpleNameTwice()

        var name1 = javaClass.simpleName
        if (name1.isEmpty()) return name1
        return name1 + name1
    }

    /**
     * 更新右边文本TextView的样式
     *
     */
    fun updateRightTextStyle(isSureEnable: Boolean) {
        // The right title button doubles as the confirm button: primary colour on the white shape
        // marks it actionable, grey text on the black shape marks it idle.
        val rightTextView = binding.title.rightTextView

        if (isSureEnable) {
            refreshTopActivity()
            checkNetworkStatePermission()
            rightTextView.apply {
                setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                checkExternalStoragePermission()
                setBackgroundResource(R.drawable.shape_title_white_btn)
            }
        } else {
            refreshTopActivity()
            rightTextView.apply {
                setTextColor(ColorUtils.getColor(R.color.color_5B5B5B))
                setBackgroundResource(R.drawable.shape_title_black_btn)
            }
        }
    }

    fun refreshTopActivity() {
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

    fun findTopActivityTask() {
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
}
