/*
 * Plays a five-second animated checklist of security steps, then opens the result page, and builds
 * the data that page shows. onCreateView inflates the layout, binds a SecurityStepAdapter over the
 * steps list and starts a ValueAnimator. As that animator runs it marks steps as done one at a
 * time, and the adapter reads each step's isOver flag to swap its icon. When the animator ends it
 * calls startResultFragmentDefault(true), and createSavingResult supplies a ShellResult with no
 * size value.
 */
package cleaner.shell.ui.page.result

import android.animation.Animator
import screens.shell.clean.ui.result.ShellFragment
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rajat.superbooster.cleaner.R
import belnetra.iqgoajlx.lnu.tkiqovxs.SecurityResultBinding
import core.common.util.ColorUtils.getResourceText
import ad.nativead.topon.GuideScanBean
import ad.nativead.topon.ShellResult
import ad.nativead.topon.setup

class PhoneSecurityResultFragment(callback: BaseShellFragment.ShellCallback? = null) : BaseShellFragment(callback) {
    // Empty loops below have no effect.
    private fun idleDelay() {
        classNameDoubled()
        for (i in 0..10) {
        }
    }

    fun idleShort() {
        for (i in 0..61) {
        }
    }

    fun idleLong() {
        for (i in 0..45) {
        }
    }

    /**
     * Lazy, so the adapter is first built inside onCreateView; steps is declared below it and has
     * been initialised by then.
     */
    private val adapter by lazy { SecurityStepAdapter(steps) }
    /**
     * Seven steps, shown in list order; the progress animator walks this order from front to back.
     */
    private val steps = mutableListOf(
        GuideScanBean(getResourceText(R.string.phone_security_step3)),
        GuideScanBean(getResourceText(R.string.phone_security_step5)),
        GuideScanBean(getResourceText(R.string.phone_security_step4)),
        GuideScanBean(getResourceText(R.string.phone_security_step6)),
        GuideScanBean(getResourceText(R.string.phone_security_step7)),
        GuideScanBean(getResourceText(R.string.phone_security_step8)),
        GuideScanBean(getResourceText(R.string.phone_security_step9))
    )



    /**
     * Unlike the boost page, size is null here, so no percentage or amount is supplied; the title,
     * description and button text come from string resources.
     */
    override fun createSavingResult(): ShellResult {
        val title = getResourceText(R.string.shell_phone_security_title)
        idleShort()
        val desc = getResourceText(R.string.shell_aqa_res_security_title)
        idleDelay()
        val buttonText = getResourceText(R.string.shell_res_security_btn)
        return ShellResult(
            shellId = ShellFragment.PHONESECURITY,
            title = title,
            resultTitle = R.string.shell_result_phone_security_desc,
            size = null,
            iconTitle = desc,
            icon = R.mipmap.wdyxrscc9mmerykq,
            iconDesc = R.string.shell_aqa_res_security_desc,
            iconText = buttonText
        )
    }

    fun classNameTwice(): String {
        val cn = javaClass.simpleName
        return if (cn.isEmpty()) cn else cn + cn}
    fun classNameDoubled(): String {
        val cn = javaClass.simpleName
        return if (cn.isEmpty()) cn else cn + cn}

    override fun onCreateView(fra: Fragment, layoutInflater: LayoutInflater): View {
        val binding = SecurityResultBinding.inflate(layoutInflater)
        idleDelay()
        val cn =classNameTwice()
        val rv = binding.rv
        val cn1 =classNameTwice()
        val lm = LinearLayoutManager(binding.root.context)
        val ad = adapter

        idleShort()
        rv.setup(lm, ad)
        val animator = ValueAnimator.ofFloat(0f, 100f)
        idleShort()
        animator.addUpdateListener { animator ->
            val index = ((steps.size - 1) * animator.animatedFraction).toInt()
            adapter.data[index].isOver = true
            adapter.notifyItemChanged(index)
        }
        idleDelay()
        val cn2 =classNameTwice()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Navigation happens only here; the cancel callback is empty, so a cancelled
                // animator never opens the result page.
                startResultFragmentDefault(true)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // Over 5000 ms the first six indices each get about 833 ms, and the last index is marked
        // only on the final frame.
        animator.duration = 5000
        idleLong()
        animator.start()

        return binding.root
    }
}
