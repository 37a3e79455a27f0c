/*
 * Hides tvTips; it runs as the start action of the second Lottie step, after the first step showed
 * the tips.
 */
package cleaner.shell.ui.page.result

import belnetra.iqgoajlx.lnu.tkiqovxs.ShellBinding
import valvaria.mqb.vbjarw.vknboqd.hide

class TipsShowAction(private val binding: ShellBinding) : () -> Unit {
    override fun invoke() {
        binding.tvTips.hide()
    }
}
