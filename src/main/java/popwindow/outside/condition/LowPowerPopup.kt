/*
 * Decides whether a low-battery popup is due, and builds that popup's content and view. shouldShow
 * reads the last battery broadcast and compares its level with the configured power threshold,
 * then defers to the base class interval check. createItem fills a PopupItem from string and image
 * resources. createView inflates DialogBinding from that item, sends the close icon to
 * performClose, and sends the root area and the button to performAction.
 */
package popwindow.outside.condition

import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import app.core.common.helper.AppState
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import belnetra.iqgoajlx.lnu.tkiqovxs.DialogBinding
import com.rajat.superbooster.cleaner.R
import models.entity.pop.data.bean.BatteryInfo
import model.window.config.entity.bean.PopupItem
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import app.ads.Logger
import app.ads.PopBean
import core.common.util.ColorUtils

class LowPowerPopup : PopBean() {

    override fun getPopKey(): String
        = "pop_low_power"

    /**
     * Returns true only when both checks pass, so a battery above the threshold never reaches the
     * interval check; e.g. level 15 with a threshold of 20 goes on to isIntervalReached, while
     * level 30 returns false at once.
     */
    override fun shouldShow(): Boolean {
        val intentFilter =
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver for ACTION_BATTERY_CHANGED registers nothing and only
        // returns the last sticky battery intent, which BatteryInfo then reads.
        val batteryStatus =
            AppContext.getContext().registerReceiver(null, intentFilter)
        buildTagF()
        val status = BatteryInfo(batteryStatus)
        pauseLoop()
        buildTagE()
        Logger.logVerbose("当前电量" + status.level)

        pauseLoop()
        var shouldShow = status.level <= AppState.getAppCallPopBean().battery.power
        if (!shouldShow) {
            return false
        }
        // Once the level check has passed, the base class result alone decides the answer, given
        // the configured interval and the 99 passed with it.
        shouldShow =
            isIntervalReached(99, AppState.getAppCallPopBean().battery.intervals.toLong())
        if (!shouldShow) {
            return false
        }
        return true
    }

    /**
     * The arguments are positional, so their order must match PopupItem's constructor; the two
     * app-name parameters are not used here.
     */
    public override fun createItem(installApp: String?, uninstallAppName: String?): PopupItem {
        return PopupItem(
            4,
            ColorUtils.getResourceText(R.string.pop_condition_tips_saving),
            ColorUtils.getResourceText(R.string.pop_btn_saving),
            R.mipmap.ic_pop_low_power,
            "100821",
            "100822",
            "100823",
            AppState.getRandomAppCount(),
            notifiTips = ColorUtils.getResourceText(R.string.pop_condition_notifi_tips_saving),
            btnText2 = ColorUtils.getResourceText(R.string.pop_btn_dealnow),
            closeIcon = R.mipmap.ic_notify_low_power
        )
    }
    public override fun createView(
        layoutInflater: LayoutInflater,
        viewVisibilityChangedListener: (Boolean) -> Unit
    ): View {
        val binding = DialogBinding.inflate(layoutInflater)

        pauseLoop()
        pauseLoop()
        val item = createItem()
        buildTagE()
        binding.rl.setBackground(ColorUtils.getDrawable(item.icon))
        buildTagF()

        // This first text is always replaced by one of the two branches below.
        binding.tvDesc.setText(item.tips)

        // With a size, the tips string is used as a format pattern before HTML parsing; e.g. a
        // pattern with one %s and size "12" shows 12 in its place. Without a size, the tips are
        // parsed as HTML unchanged.
        if (item.size.isNullOrEmpty()) {
            binding.tvDesc.setText(ColorUtils.fromHtml(item.tips))
        } else {
            pauseRefresh()
            binding.tvDesc.setText(
                ColorUtils.fromHtml(
                    String.format(
                        item.tips,
                        item.size
                    )
                )
            )
        }

        // The close icon dismisses through performClose with rlRoot, whereas both the whole root
        // area and the button act through performAction with binding.root.
        binding.ivClose.setOnClickListener { view ->
            this.onCloseClick(item, binding, view)
        }

        binding.rlRoot.setThrottledClickListener {
            this@LowPowerPopup.onActionClick(
                item,
                binding,
                this
            )
        }

        binding.btnDo.setText(item.btnText)
        buildTagE()
        binding.btnDo.setOnClickListener { view ->
            this.onActionClick(
                item,
                binding,
                view
            )
        }
        return binding.root
    }

    /**
     * Only the item and binding.root reach performAction; the clicked view is not passed on.
     */
    private fun onActionClick(item: PopupItem, binding: DialogBinding, view: View?) {
        performAction(item, binding.root)
    }

    private fun onCloseClick(item: PopupItem, binding: DialogBinding, view: View?) {
        performClose(item, binding.rlRoot)
    }

    fun pauseLoop() {
        for (i in 0..80) {
        }
    }

    private fun pauseRefresh() {
        for (i in 0..7) {
        }
        buildTagE()
    }

    private fun buildTagE(): String {
        buildTagF()
        val simpleName = this.javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun buildTagF(): String {
        val simpleName = this.javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }
}
