/*
 * On click, logs event "100109" through EventTracker and swaps cl2 for cl, the panel that
 * onCreateView hid at the start.
 */
package cleaner.shell.ui.page.result

import com.allen.library.SuperButton
import belnetra.iqgoajlx.lnu.tkiqovxs.ShellBinding
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show
import ads.manager.EventTracker

class ShellButtonClickListener(private val binding: ShellBinding) : (SuperButton) -> Unit {
    override fun invoke(button: SuperButton) {
        EventTracker.logEvent("100109")
        binding.cl2.hide()
        binding.cl.show()
    }
}
