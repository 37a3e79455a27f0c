/*
 * Shows a centered exit or back prompt that suggests one randomly picked feature. Callers
 * configure it with buildContent before showing it. buildContent sets the button labels, picks a
 * PopupItem from shellList or backList, logs that item's tag1 event and fills the icon and text.
 * The picked item stays in `bean` for onClick. Cancel logs tag3, dismisses and runs the callback
 * given to setCallback. Ok dismisses, logs tag2 and opens ShellActivity with the item's shellId.
 */
package valnorio.qaic.qgdrpue.uoytuznl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.dialog.core.BaseDialog
import model.window.config.entity.bean.PopupItem
import app.core.common.helper.AppState
import screens.shell.clean.ui.result.ShellActivity
import ads.manager.EventTracker
import core.common.util.ColorUtils
import com.rajat.superbooster.cleaner.R
import kotlin.random.Random
import app.ads.Logger

/**
 * The dialog is its own click listener, so both buttons share onClick, which tells them apart by
 * view id.
 */
class ExitDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    /**
     * Runs only on the cancel path, after dismiss; while null, cancel just dismisses. The ok path
     * never invokes it.
     */
    private var callback: (() -> Unit)? = null
    /**
     * The item chosen by the latest buildContent call. It is null until that first call, and
     * onClick reads it to pick the events to log and the shell to open.
     */
    private var bean: PopupItem? = null
    private lateinit var tvContent: TextView
    private lateinit var ivLogo: ImageView
    private lateinit var okBtn: Button
    private lateinit var cancelBtn: TextView

    init {
        // The lateinit views below are assigned here, so they exist before buildContent or onClick
        // can touch them.
        val view = View.inflate(context, R.layout.scjIlrscc9lnzrvc, null)
        contentView(view)
            .width(0.95f)
            .gravity(Gravity.CENTER)
            .animations(R.style.dialog_custom)

        cancelBtn = view.findViewById(R.id.btn_cancel)
        cancelBtn.setOnClickListener(this)

        okBtn = view.findViewById(R.id.btn_ok)
        okBtn.setOnClickListener(this)

        tvContent = view.findViewById(R.id.tv_exit_content)
        ivLogo = view.findViewById(R.id.iv_exit)
    }

    /**
     * Used when buildContent gets isMain = true. Each entry's event ids come from
     * EventTracker.deriveEventId with its code and 1 or 2. The texts, and the
     * AppState.randomMemoryText() value passed to the first two entries, are evaluated once when
     * this instance is built. Showing the same instance again therefore repeats those values.
     */
    private val shellList = listOf(
        PopupItem(
            1, ColorUtils.getResourceText(R.string.seURbmgJrscc9snchge), "",
            R.mipmap.wdyxrscc9mmerymb, "100121",
            EventTracker.deriveEventId("100121", 1),
            EventTracker.deriveEventId("100121", 2),
            AppState.randomMemoryText()
        ),
        PopupItem(
            1, ColorUtils.getResourceText(R.string.seURbmgJrscc9snchgb), "",
            R.mipmap.wdyxrscc9mmerymm, "100124",
            EventTracker.deriveEventId("100124", 1),
            EventTracker.deriveEventId("100124", 2),
            AppState.randomMemoryText()
        ),
        PopupItem(
            9, ColorUtils.getResourceText(R.string.seakUhQrscc9snchif), "",
            R.mipmap.wdyxrscc9mmerymm, "100127",
            EventTracker.deriveEventId("100127", 1),
            EventTracker.deriveEventId("100127", 2),
        ),
        PopupItem(
            4, ColorUtils.getResourceText(R.string.seakUhQrscc9snchig), "",
            R.mipmap.wdyxrscc9mmeryij, "100130",
            EventTracker.deriveEventId("100130", 1),
            EventTracker.deriveEventId("100130", 2),
        ),
        PopupItem(
            2, ColorUtils.getResourceText(R.string.seakUhQrscc9snchik), "",
            R.mipmap.wdyxrscc9mmerymh, "100133",
            EventTracker.deriveEventId("100133", 1),
            EventTracker.deriveEventId("100133", 2)
        ),
        PopupItem(
            8, ColorUtils.getResourceText(R.string.seakUhQrscc9snchin), "",
            R.mipmap.wdyxrscc9mmeryli, "100136",
            EventTracker.deriveEventId("100136", 1),
            EventTracker.deriveEventId("100136", 2)
        ),
        PopupItem(
            998, ColorUtils.getResourceText(R.string.seakUhQrscc9snchia), "",
            R.mipmap.wdyxrscc9mmeryka, "100139",
            EventTracker.deriveEventId("100139", 1),
            EventTracker.deriveEventId("100139", 2)
        ),
        PopupItem(
            7, ColorUtils.getResourceText(R.string.seakUhQrscc9snchhz), "",
            R.mipmap.wdyxrscc9mmeryqc, "100142",
            EventTracker.deriveEventId("100142", 1),
            EventTracker.deriveEventId("100142", 2)
        )
    )

    /**
     * Used when isMain is false. It has the same layout as shellList, with its own codes and
     * texts.
     */
    private val backList = listOf(
        PopupItem(
            1, ColorUtils.getResourceText(R.string.seURbmgJrscc9snchg_), "",
            R.mipmap.wdyxrscc9mmerymb, "100150",
            EventTracker.deriveEventId("100150", 1),
            EventTracker.deriveEventId("100150", 2),
            AppState.randomMemoryText()
        ),
        PopupItem(
            1, ColorUtils.getResourceText(R.string.seURbmgJrscc9snchfx), "",
            R.mipmap.wdyxrscc9mmerymm, "100153",
            EventTracker.deriveEventId("100153", 1),
            EventTracker.deriveEventId("100153", 2),
            AppState.randomMemoryText()
        ),
        PopupItem(
            9, ColorUtils.getResourceText(R.string.seaPlL_Krscc9snchgs), "",
            R.mipmap.wdyxrscc9mmerymm, "100156",
            EventTracker.deriveEventId("100156", 1),
            EventTracker.deriveEventId("100156", 2)
        ),
        PopupItem(
            4, ColorUtils.getResourceText(R.string.seaPlL_Krscc9snchgt), "",
            R.mipmap.wdyxrscc9mmeryij, "100159",
            EventTracker.deriveEventId("100159", 1),
            EventTracker.deriveEventId("100159", 2)
        ),
        PopupItem(
            2, ColorUtils.getResourceText(R.string.seaPlL_Krscc9snchgv), "",
            R.mipmap.wdyxrscc9mmerymh, "100162",
            EventTracker.deriveEventId("100162", 1),
            EventTracker.deriveEventId("100162", 2)
        ),
        PopupItem(
            8, ColorUtils.getResourceText(R.string.seaPlL_Krscc9snchh_), "",
            R.mipmap.wdyxrscc9mmeryli, "100165",
            EventTracker.deriveEventId("100165", 1),
            EventTracker.deriveEventId("100165", 2)
        ),
        PopupItem(
            998, ColorUtils.getResourceText(R.string.seaPlL_Krscc9snchgn), "",
            R.mipmap.wdyxrscc9mmeryka, "100168",
            EventTracker.deriveEventId("100168", 1),
            EventTracker.deriveEventId("100168", 2)
        ),
        PopupItem(
            7, ColorUtils.getResourceText(R.string.seaPlL_Krscc9snchgj), "",
            R.mipmap.wdyxrscc9mmeryqc, "100171",
            EventTracker.deriveEventId("100171", 1),
            EventTracker.deriveEventId("100171", 2)
        )
    )

    fun describeDialog(): String {
        dialogLabel()
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) return simpleName
        return simpleName + simpleName
    }

    // 随机选取一项填充弹窗内容，没有可选项时返回 false
    fun buildContent(isMain: Boolean): Boolean {

        // Labels are set before an item is picked, so they change even when the method later
        // returns false.
        if (!isMain) {
            okBtn.text = ColorUtils.getResourceText(R.string.seakUhQrscc9snchhh)
            describeDialog()
            cancelBtn.text = ColorUtils.getResourceText(R.string.seakUhQrscc9snchhc)
        } else {
            okBtn.text = ColorUtils.getResourceText(R.string.seakUhQrscc9snchhn)
            cancelBtn.text = ColorUtils.getResourceText(R.string.seakUhQrscc9snchhk)
        }

        val list = if (!isMain) {
            dialogLabel()
            backList
        } else shellList

        // randomOrNull gives null only for an empty list, which is the case logged and answered
        // with false. Each call may pick a different entry and replaces the previous bean.
        bean = list.randomOrNull(Random.Default)
        if (bean == null) {
            Logger.logVerbose("功能使用完毕")
            return false
        }

        // tag1 is logged when the content is built, tag2 on ok and tag3 on cancel, so each shown
        // item can produce up to three events.
        EventTracker.trackEvent(bean!!.tag1)
        describeDialog()
        ivLogo.setImageResource(bean!!.icon)
        val size = bean!!.size
        // size counts as absent when it is null, blank or the text "null" in any letter case after
        // trimming, e.g. " NULL ". Then tips is shown as is. Otherwise tips is a format pattern:
        // tips "Free %s" with size "1.2GB" becomes "Free 1.2GB" and is then parsed as HTML.
        if (size == null || "null".equals(size.trim().toString(), ignoreCase = true) || size.trim()
                .toString().isEmpty()
        ) {
            tvContent.text = bean!!.tips
        } else {
            describeDialog()
            tvContent.text = ColorUtils.fromHtml(String.format(bean!!.tips, bean!!.size))
        }
        return true
    }

    fun dialogLabel(): String {
        contentLabel()
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) return simpleName
        return simpleName + simpleName
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The cancel event is logged before dismiss, and the callback runs only after the
            // dialog is dismissed.
            R.id.btn_cancel -> {
                bean?.let { EventTracker.trackEvent(it.tag3) }
                dismiss()
                callback?.invoke()
            }

            // Ok dismisses first. Without a bean, it logs nothing and opens nothing.
            R.id.btn_ok -> {
                dismiss()
                contentLabel()
                if (bean != null) {
                    EventTracker.trackEvent(bean!!.tag2)
                    refreshState()
                    // A null shellId skips the launch. The dialog's own context is used to start
                    // the activity.
                    bean?.shellId?.let { shellId ->
                        ShellActivity.startShell(context, shellId, "")
                    }
                }
            }
        }
    }

    fun refreshState() {
        describeDialog()
        for (i in 0 until 56) {
        }
    }

    fun contentLabel(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) return simpleName
        return simpleName + simpleName
    }

    /**
     * Replaces any earlier callback. It affects only cancel clicks that come after this call.
     */
    fun setCallback(block: () -> Unit) {
        callback = block
    }
}
