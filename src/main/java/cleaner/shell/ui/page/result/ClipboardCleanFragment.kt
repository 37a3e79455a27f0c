/*
 * Builds the clipboard-cleaning screen: a four-row list whose rows spin until a five-second
 * ValueAnimator marks them done, followed by a two-step Lottie sequence. onCreateView calls
 * callback.onScanStarted first. It then wires the animator so each frame runs updateProgress, and
 * its end hands the Lottie list to CleanAnimatorListener. The first Lottie step's end action
 * reports onBestFinished, and the second step's end action opens the result page.
 * createSavingResult supplies the strings and resource ids for that page. The delay and
 * doubled-name helpers have no effect on the screen, and their results are ignored.
 */
package cleaner.shell.ui.page.result

import android.animation.ValueAnimator
import screens.shell.clean.ui.result.ShellFragment
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rajat.superbooster.cleaner.R
import belnetra.iqgoajlx.lnu.tkiqovxs.ShellBinding
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show
import ad.nativead.topon.GuideScanBean
import ad.nativead.topon.LottieBean
import ad.nativead.topon.ShellResult
import ad.nativead.topon.setup

class ClipboardCleanFragment(callback: BaseShellFragment.ShellCallback? = null) : BaseShellFragment(callback) {

    /**
     * Shared with adapter as its data list: updateProgress sets isOver on these same objects by
     * index, so the row order here is the order in which rows finish.
     */
    private val items = mutableListOf(
        GuideScanBean(
            name = ColorUtils.getResourceText(R.string.shell_privacy_title_1),
            subName = ColorUtils.getResourceText(R.string.shell_privacy_subtitle_1),
        ),
        GuideScanBean(
            name = ColorUtils.getResourceText(R.string.shell_privacy_title_2),
            subName = ColorUtils.getResourceText(R.string.shell_privacy_subtitle_2),
        ),
        GuideScanBean(
            name = ColorUtils.getResourceText(R.string.shell_privacy_title_3),
            subName = ColorUtils.getResourceText(R.string.shell_privacy_subtitle_3),
        ),
        GuideScanBean(
            name = ColorUtils.getResourceText(R.string.shell_privacy_title_4),
            subName = ColorUtils.getResourceText(R.string.shell_privacy_subtitle_4),
        ),
    )

    /**
     * Lazy, so one adapter wraps items, and both setup in onCreateView and updateProgress address
     * that same instance.
     */
    private val adapter by lazy { PrivacyAdapter(items) }

    /**
     * 创建 ShellResult 结果数据
     * 用于页面数据填充
     */
    override fun createSavingResult(): ShellResult {
        delayShort()
        val page = ColorUtils.getResourceText(R.string.shell_clipboard_title)
        delayShort()
        val title = ColorUtils.getResourceText(R.string.shell_res_clean_title)
        val button = ColorUtils.getResourceText(R.string.shell_res_clean_btn)

        // Positional arguments that mix resolved strings, raw string ids, a null and a mipmap id,
        // so their order must match the ShellResult constructor.
        return ShellResult(
            ShellFragment.CLIPBOARD,
            page,
            R.string.shell_result_privacy_con_risk_desc,
            null,
            title,
            R.mipmap.wdyxrscc9mmerymt,
            R.string.shell_aqa_res_clean_desc,
            button,
        )
    }

    private fun updateProgress(animator: ValueAnimator) {
        // animatedFraction runs 0..1 whatever values the animator was built with, so with four
        // items the index is fraction × 3 truncated: 0.5 gives 1.5, which becomes 1. Index 3 is
        // reached only at fraction 1.0.
        val index = (animator.animatedFraction * (items.size - 1)).toInt()
        adapter.data[index].isOver = true
        // Rebinding the row makes PrivacyAdapter.convert see isOver and stop that row's spin. This
        // runs on every frame, even when the index has not moved.
        adapter.notifyItemChanged(index)
    }


    override fun onCreateView(
        fra: Fragment,
        layoutInflater: LayoutInflater,
    ): View {
        val binding = ShellBinding.inflate(layoutInflater)
        delayShort()
        /*
         * 关键
         * 1.调用 callback.onScanStarted() 开始
         * 2.调用 callback.onBestFinished() 结束
         * 3.调用 startResultFragment() 跳转结果页面
         */
        callback?.onScanStarted()

        doubledClassName()
        // Shadows the items field: this Lottie list goes only to CleanAnimatorListener, while
        // updateProgress still reads the GuideScanBean field.
        val items = listOf(
            LottieBean(
                "clipboardClean/images/",
                "clipboardClean/data.json",
                endAct = CleanDoneAction(fra, this, binding)
            ),
            LottieBean(
                "shellBest/images/",
                "shellBest/data.json",
                startAct = TipsShowAction(binding),
                endAct = { startResultFragment(true) }
            ),
        )

        // Hides cl at the start and shows cl1 for the progress list; cl2 appears only when the
        // animator ends, and the button later brings cl back.
        binding.cl.hide()
        binding.cl1.show()

        val rv = binding.rv
        val manager = LinearLayoutManager(binding.root.context)
        val adapter = this.adapter
        delayShort()

        rv.setup(manager, adapter)

        delayShort()
        delayLong()
        // Only the 5000 ms duration sets the pace, because updateProgress reads animatedFraction
        // rather than the 0–100 value.
        val animator = ValueAnimator.ofFloat(0f, 100f)
        doubledClassName()
        animator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
            this.updateProgress(
                animator
            )
        })
        val listener: CleanAnimatorListener = CleanAnimatorListener(binding, items)
        delayLong()
        animator.addListener(listener)
        this.getDoubledSimpleName()
        delayShort()
        animator.setDuration(5000)
        animator.start()

        delayShort()
        binding.sbClean.setThrottledClickListener(
            block = ShellButtonClickListener(binding)
        )

        return binding.root
    }

    /**
     * Both delay helpers loop over empty bodies and return, so they do no work.
     */
    private fun delayLong() {
        for (i in 0..51) {
        }
    }

    fun delayShort() {
        for (i in 0..13) {
        }
    }

    /**
     * Returns the simple class name twice, e.g. "ClipboardCleanFragment" becomes
     * "ClipboardCleanFragmentClipboardCleanFragment"; every call in this class discards the
     * result.
     */
    private fun doubledClassName(): String {
        getDoubledSimpleName()
        val name = this.javaClass.simpleName
        return name + name
    }

    fun getDoubledName(): String {
        doubledClassName()
        val name = this.javaClass.simpleName
        return name + name
    }

    fun getDoubledSimpleName(): String {
        val value = this.javaClass.simpleName
        val kClass = value
        val name = kClass
        return name + name
    }
}
