/*
 * Reacts when the fragment's progress animator stops by hiding cl1, showing cl2 and tvTips, then
 * loading items into lav as a Lottie sequence and playing it; the cancel, repeat and start
 * callbacks do nothing.
 */
package cleaner.shell.ui.page.result

import android.animation.Animator
import belnetra.iqgoajlx.lnu.tkiqovxs.ShellBinding
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show
import ad.nativead.topon.LottieBean
import shared.loadLottieSequence

class CleanAnimatorListener(
    private val binding: ShellBinding,
    private val items: List<LottieBean>
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}
    /**
     * Android also calls this after onAnimationCancel, so a cancelled animator still switches
     * panels and starts the Lottie sequence.
     */
    override fun onAnimationEnd(animation: Animator) {
        binding.cl1.hide()
        binding.cl2.show()
        binding.tvTips.show()

        binding.lav.loadLottieSequence(items).playAnimation()
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
