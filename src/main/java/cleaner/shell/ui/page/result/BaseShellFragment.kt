package cleaner.shell.ui.page.result

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ad.nativead.topon.ShellResult
import ads.manager.loadAdInsert
import app.ads.AppConstants
import com.blankj.utilcode.util.ActivityUtils
import screens.shell.clean.ui.result.ShellFragment
import screens.shell.clean.ui.result.ShellResultFragment

/**
 * One feature page ("shell") shown inside ShellFragment: it builds its own view, plays its scan
 * and clean steps, tells the host through [callback], and at the end opens the result page in the
 * host's place.
 */
abstract class BaseShellFragment(val callback: ShellCallback?) {

    /** The steps of a shell that its host ShellFragment follows. */
    interface ShellCallback {
        fun onScanStarted()
        fun onCleanFinished()
        fun onBestFinished()
    }

    private var activity: Activity? = null

    /** The result this shell reports; its title is also the title of the page. */
    abstract fun createSavingResult(): ShellResult

    /** Builds the shell's view for the host fragment [fra] and starts its steps. */
    abstract fun onCreateView(fra: Fragment, layoutInflater: LayoutInflater): View

    /** The activity that hosts this shell. */
    fun attachContext(activity: Activity) {
        this.activity = activity
    }

    /**
     * Puts the result page in the place of the host ShellFragment and marks this shell used. After
     * a full run ([hasLottie] without [skip]) the interstitial loaded while scanning is shown
     * first; the page opens when it has closed (at once when there is none). Nothing happens once
     * the host is gone.
     */
    fun startResultFragment(hasLottie: Boolean, skip: Boolean = false) {
        val host = (activity ?: ActivityUtils.getTopActivity()) as? FragmentActivity ?: return
        val result = createSavingResult()
        val open = {
            host.supportFragmentManager.fragments.lastOrNull { it is ShellFragment && it.isAdded }?.let {
                (it as ShellFragment).startWithPop(ShellResultFragment.createForBean(result))
                // The result page tells whether the shell had been used before this run, so the
                // shell is marked used once the page is shown.
                host.supportFragmentManager.executePendingTransactions()
                result.use()
            }
        }
        if (hasLottie && !skip) {
            loadAdInsert(host) {
                showLimit(0)
                unitId(AppConstants.AdUnitIds.functionIntId)
                onComplete { open() }
            }
        } else {
            open()
        }
    }

    fun startResultFragmentDefault(hasLottie: Boolean) = startResultFragment(hasLottie)
}
