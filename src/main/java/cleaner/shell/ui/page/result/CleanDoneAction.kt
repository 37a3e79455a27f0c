package cleaner.shell.ui.page.result

import androidx.fragment.app.Fragment
import belnetra.iqgoajlx.lnu.tkiqovxs.ShellBinding
import helper.fragment.ext.runWhenAttached
import valvaria.mqb.vbjarw.vknboqd.show

class CleanDoneAction(
    private val fragment: Fragment,
    private val owner: ClipboardCleanFragment,
    private val binding: ShellBinding
) : () -> Unit {
    override fun invoke() {
        // EmptyAction is passed because runWhenAttached needs an action and none is wanted here.
        fragment.runWhenAttached(EmptyAction)
        // The callback runs before the tips show. The next Lottie step hides the tips again when
        // it starts.
        owner.callback?.onBestFinished()
        binding.tvTips.show()
    }
}
