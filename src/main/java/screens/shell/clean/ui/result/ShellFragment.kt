/*
 * Hosts one cleaning flow ("shell"), picked by an integer id passed in the fragment arguments, and
 * wires ads and analytics around it. newInstance packs the id and a notify flag into the
 * arguments. initView builds one callback object and hands it to the chosen shell, which reports
 * scan start, clean finish and best finish back through it. Then initView either jumps straight to
 * the result or mounts the shell's view in flScan. shellId, bean and mCountdownJob are shared by
 * the callbacks and lifecycle methods, so initView must run before any callback fires.
 */
package screens.shell.clean.ui.result

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.loader.loadAdBanner
import ads.manager.loadAdInsert
import ads.manager.loadAdNative
import ads.manager.EventTracker.trackEvent
import app.about.BindingViewActivity
import ad.nativead.topon.BindingFragment
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import core.common.util.ColorUtils.getResourceText
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.initTitle
import valvaria.mqb.vbjarw.vknboqd.show
import core.common.util.ColorUtils.isInvalid
import core.common.util.ColorUtils.startCountdown
import wellenex.rjvtvjr.bjwkodtj.LargeFilesViewModel
import cleaner.app.ui.databinding.LayoutScanResultBinding
import cleaner.shell.ui.page.result.BaseShellFragment
import cleaner.shell.ui.page.result.SpeedCleanResultFragment
import cleaner.shell.ui.page.result.ClipboardCleanFragment
import cleaner.app.ui.shell.junk.JunkCleanShell
import shell.feature.ui.page.clean.LargeFileShellFragment
import app.main.shell.page.fragment.NetSpeedFragment
import app.feature.shell.ui.bean.SavingShell
import cleaner.shell.ui.page.result.PhoneSecurityResultFragment
import app.main.shell.page.fragment.ResidualFragment
import cleaner.app.clean.vm.BlankViewModel
import com.blankj.utilcode.util.ToastUtils
import com.rajat.superbooster.cleaner.R
import app.ads.AppConstants
import app.ads.Logger
import kotlinx.coroutines.Job

class ShellFragment : BindingFragment<BlankViewModel, LayoutScanResultBinding>() {

    companion object {
        const val ACT_IMAGE_CLEAN = 1000
        const val ACT_APK_CLEAN = 1001
        const val OTHER_CLEAN = 99
        /**
         * CLEAN through LARGEFILE are the ids that select a shell branch in initView, and
         * GUIDE_GO_RESULT is the one id that skips the scan view.
         */
        const val CLEAN = 1
        const val BOOST = 2
        const val SAVING = 4
        const val CLIPBOARD = 6
        const val NETSPPED = 7
        const val UNINSTALLRESIDUAL = 8
        const val PHONESECURITY = 9
        const val LARGEFILE = 10
        const val ACT_VIDEO_CLEAN = 998
        const val GUIDE_GO_RESULT = 999

        const val SHELL_ID = "shell_id"
        const val IS_NOTIFY = "is_notify"
        /**
         * A null isNotify leaves IS_NOTIFY unset, and initView then reads it as false, the same as
         * passing false.
         */
        fun newInstance(shellId: Int, isNotify: Boolean? = false): BindingFragment<*, *> {
            val fragment = ShellFragment()
            val bundle = Bundle()
            bundle.putInt(SHELL_ID, shellId)
            isNotify?.let { bundle.putBoolean(IS_NOTIFY, it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned only in initView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bean: BaseShellFragment
    /**
     * Null until initView runs, and the callbacks read it with !!, which relies on that order.
     */
    private var shellId: Int? = null
    private var isNotifyClick = false
    /**
     * Set only in onBestFinished and cancelled in onDestroy, so the countdown stops writing to
     * binding views when the fragment is destroyed.
     */
    private var mCountdownJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        Logger.logVerbose("shellId :" + shellId + "  &&  IS_NOTIFY " + arguments?.getBoolean(IS_NOTIFY))
        // The banner request goes out before the arguments are read, so it is made for every shell
        // id.
        loadAdBanner {
            unitId(AppConstants.AdUnitIds.functionBannerId)
            container(binding.fraBanner)
            onShowSuccess { Logger.logVerbose("##### onShowSuccess") }
            onComplete { Logger.logVerbose("#####  onComplete") }
        }
        isNotifyClick = arguments?.getBoolean(IS_NOTIFY) ?: false
        // getInt returns 0 when the key is missing, so shellId is null only when arguments is
        // null, and checkNotNull then throws IllegalStateException. An id of 0 falls through to
        // JunkCleanShell.
        shellId = arguments?.getInt(SHELL_ID)
        checkNotNull(shellId) { "shellId is null" }
        // The callback is the receiver of run, so each shell constructor below gets it as this,
        // and run's result, the chosen shell, becomes bean.
        bean = object : BaseShellFragment.ShellCallback {
            override fun onScanStarted() {
                trackEvent("100040", "index" to shellId!!)
                // Requests the result-page native ad and the interstitial while the scan is still
                // running.
                preLoadAd()
            }

            override fun onCleanFinished() {
                trackEvent("100041", "index" to shellId!!)
                doOpt()
            }

            override fun onBestFinished() {
                // Returns before touching any binding view when requireActivity().isInvalid() is
                // true.
                if (requireActivity().isInvalid()) return
                trackEvent("100050", "index" to shellId!!)
                binding.tvCount.show()
                binding.tvJump.hide()
                // If tvCount is not attached, no countdown starts and mCountdownJob keeps its
                // earlier value.
                if (!binding.tvCount.isAttachedToWindow) {
                    Logger.logDebugTagged("AdWrapper","tvCount 不存在")
                    return
                }
                // Counts down from 3, and each tick shows the tick value followed by the
                // skip_ad_type text; tvJumpTips appears on finish, and cancelling does nothing
                // extra.
                mCountdownJob = startCountdown(
                    3, lifecycleScope,
                    onTickAction = {
                        binding.tvCount.setText(it.toString() + R.string.skip_ad_type.getResourceText())
                    },
                    onFinishAction = { binding.tvJumpTips.show() },
                    onCanceledAction = {})
            }
        }.run {
            // Each named branch logs its own event before building the shell, while the else
            // branch builds JunkCleanShell and logs no event.
            when (shellId) {
                PHONESECURITY -> {
                    trackEvent("100021")
                    PhoneSecurityResultFragment(this)
                }
                CLEAN -> {
                    trackEvent("100029")
                    JunkCleanShell(this)
                }
                BOOST -> {
                    trackEvent("100020")
                    SpeedCleanResultFragment(this)
                }
                SAVING -> {
                    trackEvent("100023")
                    SavingShell(this)
                }
                CLIPBOARD -> {
                    trackEvent("100038")
                    // Only the clipboard flow hides this fragment's title bar.
                    binding.title.hide()
                    ClipboardCleanFragment(this)
                }

                NETSPPED -> {
                    trackEvent("100037")
                    NetSpeedFragment(this)
                }
                UNINSTALLRESIDUAL -> {
                    trackEvent("100039")
                    ResidualFragment(this)
                }

                LARGEFILE -> {
                    trackEvent("100021")
                    // This view model is scoped to this fragment, and the scan starts before
                    // LargeFileShellFragment is created.
                    val largeFileVm: LargeFilesViewModel by viewModels()
                    largeFileVm.scanLargeFiles()
                    LargeFileShellFragment(this)
                }
                else -> JunkCleanShell(this)
            }
        }
        // GUIDE_GO_RESULT (999) has no branch in the shell selection above, so it gets a
        // JunkCleanShell and jumps straight to the result page without inflating any scan view.
        when (shellId) {
            // Skips the scan page and opens the result directly
            GUIDE_GO_RESULT -> {
                bean.startResultFragment(true)
            }else->{
                // The shell creates its view before attachContext is called, and the cast throws
                // ClassCastException if the host activity is not a BindingViewActivity.
                val rootView: View = bean.onCreateView(this, layoutInflater)
                (bean.attachContext(requireActivity() as BindingViewActivity<*, *>))
                // Lets views in the shell's tree that look up a lifecycle owner find this
                // fragment.
                rootView.setViewTreeLifecycleOwner(this)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Clears flScan first so it holds only this shell's root view.
                binding.flScan.removeAllViews()
                binding.flScan.addView(rootView, layoutParams)
                // The title comes from the shell's saving result, and the title's back action goes
                // through onBackPressedSupport.
                binding.title.initTitle(bean.createSavingResult().title) { onBackPressedSupport() }
                binding.tvJump.setThrottledClickListener {
                    trackEvent("100055")
                    // Passes true for both flags, while the guide path above passes a single true.
                    bean.startResultFragment(true, true)
                }
                // Asks for the interstitial here with a show limit of 1, separately from the load
                // in preLoadAd.
                loadAdInsert {
                    showLimit(1)
                    unitId(AppConstants.AdUnitIds.functionIntId)
                }
            }
        }
    }

    /**
     * Always returns true, so the press is consumed: LARGEFILE closes the activity, and every
     * other id shows a toast and stays.
     */
    override fun onBackPressedSupport(): Boolean {
        if(shellId==LARGEFILE){
            requireActivity().finish()
        }else{
            ToastUtils.showShort(R.string.shell_action_back_toast.getResourceText())
        }
        return true
    }

    override fun lazyLoadData() {
    }

    override fun onDestroy() {
        mCountdownJob?.cancel()
        super.onDestroy()
    }

    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        // Changes only shellId when the key is present; the bean and views built in initView stay,
        // while the callbacks and onBackPressedSupport read the new id.
        args?.let { if (it.containsKey(SHELL_ID)) shellId = it.getInt(SHELL_ID) }
    }

    fun doOpt() {
    }

    fun preLoadAd() {
        // Requests one native ad for the result page, then the interstitial with a show limit of
        // 1.
        loadAdNative {
            count(1)
            unitId(AppConstants.AdUnitIds.resultPageNatId)
        }
        loadAdInsert {
            showLimit(1)
            unitId(AppConstants.AdUnitIds.functionIntId)
        }
    }
}
