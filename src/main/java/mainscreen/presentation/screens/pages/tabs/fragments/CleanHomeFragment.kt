/*
 * Builds the home tab screen: a RecyclerView of the view model's tools, headed by a top card with
 * an animation, a junk-size readout and three buttons, plus a second header shown only when isAUD
 * holds. initData creates the adapter, inflates and attaches the headers, and wires taps.
 * headerTopView must run before initHeader or onResume, because it assigns the lateinit views they
 * use. The shellId field ties the main clean button to TopoConfig's current home tab; onResume,
 * and a refresh 1500 ms after each clean-button launch, re-read that tab and restyle the header.
 * The two other buttons go through useKiller.
 */
package mainscreen.presentation.screens.pages.tabs.fragments

import android.os.Bundle
import screens.shell.clean.ui.result.ShellFragment
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.allen.library.SuperTextView
import com.blankj.utilcode.util.ConvertUtils
import com.hjq.permissions.XXPermissions

import com.rajat.superbooster.cleaner.R

import screens.shell.clean.ui.result.ShellActivity

import cleaner.app.ui.databinding.ListBaseBinding

import core.common.util.ColorUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.core.common.helper.AppState
import valvaria.mqb.vbjarw.vknboqd.PermissionHelper
import cleaner.common.util.helper.RunningTracker
import valvaria.mqb.vbjarw.vknboqd.resetState
import valvaria.mqb.vbjarw.vknboqd.styleTextView
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show

import valnorio.qaic.qgdrpue.uoytuznl.TipDialog

import app.about.BindingViewActivity
import app.about.ImageCleanActivity
import app.about.UninstallActivity

import wellenex.rjvtvjr.bjwkodtj.ToolsViewModel

import ad.nativead.topon.BaseBindingFragment
import ad.nativead.topon.HomeTab
import ad.nativead.topon.setup

import app.ads.Logger
import shared.ShellAdapter
import shared.TopoConfig
import shared.loadLottie

class CleanHomeFragment : BaseBindingFragment<ToolsViewModel, ListBaseBinding>() {

    /**
     * Assigned only in headerTopView; reading any of these lateinit views earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lav: LottieAnimationView

    private lateinit var tvNumber: TextView
    private lateinit var tvSub: TextView
    private lateinit var cl: ConstraintLayout


    private lateinit var stvClean: SuperTextView

    /**
     * Shell id launched by the clean button. Because it starts at 1, the first onResume skips
     * restyling the header when the current tab's id is also 1.
     */
    var shellId: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
    }
    /**
     * Returns the simple class name joined to itself, so "CleanHomeFragment" gives
     * "CleanHomeFragmentCleanHomeFragment". An empty name is returned as it is.
     */
    private fun repeatClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Calls repeatClassName first and ignores its result, then returns the same doubled name.
     */
    private fun repeatClassNameTwice(): String {
        repeatClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }


    /**
     * Extends the chain by one level: it calls repeatClassNameTwice, ignores its result, and
     * returns the doubled name.
     */
    fun repeatClassNameChained(): String {
        repeatClassNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }


    /**
     * Tapping the right-hand text of the security row opens shell 9 with an empty extra.
     * resetState is applied after the listener is set.
     */
    private fun headerCenterView(view: View) {
        val stvSecurity = view.findViewById<SuperTextView>(R.id.stv_security)
        stvSecurity.setRightTvClickListener {
            ShellActivity.startShellWithExtras(requireActivity(), 9, "")
        }
        stvSecurity.resetState()
    }

    private fun headerTopView(view: View) {
        lav = view.findViewById(R.id.lav)
        tvNumber = view.findViewById(R.id.tv_number)
        tvSub = view.findViewById(R.id.tv_sub)

        val fraBanner = view.findViewById<FrameLayout>(R.id.fra_banner)
        val llStv = view.findViewById<LinearLayout>(R.id.ll_stv)
        stvClean = view.findViewById<SuperTextView>(R.id.stv_clean).styleTextView()

        val stvBoost = view.findViewById<SuperTextView>(R.id.stv_boost).styleTextView()
        val stvDeep = view.findViewById<SuperTextView>(R.id.stv_saver).styleTextView()


        cl = view.findViewById<ConstraintLayout>(R.id.cl_top)

        // The row with the three action buttons is visible only when isAUD is true.
        if (isAUD()) {
            llStv.show()
        } else {
            llStv.hide()
        }
        val junkSize = AppState.cleanSizeTotal
        Logger.logVerbose("当前垃圾文件大小:${junkSize}")
        // Shows the formatted junk size, with two decimals, only when manage-storage access is
        // granted and the total is nonzero. Otherwise it shows fixed text and clears the subtitle,
        // while the first branch leaves the subtitle as it was.
        if (PermissionHelper.isManageStorageGranted(requireActivity()) && junkSize != 0L) {
            tvNumber.setText(ConvertUtils.byte2FitMemorySize(junkSize, 2))
        } else {
            tvNumber.setText(ColorUtils.getResourceText(R.string.home_tab_clean_desc))
            tvSub.setText("")
        }


        stvClean.setThrottledClickListener {
            // Junk clean and large files need manage-storage permission first. If it is denied,
            // nothing is launched and no header refresh is scheduled.
            if (shellId == ShellFragment.CLEAN || shellId == ShellFragment.LARGEFILE) {
                PermissionHelper.requestManageStorage(requireActivity()) {
                    if (it) {
                        ShellActivity.startShellWithExtras(
                            requireActivity(),
                            shellId,
                            ""
                        )
                    } else {
                        return@requestManageStorage
                    }
                    (requireActivity() as BindingViewActivity<*, *>).launch {
                        delay(1500)
                        TopoConfig.currentHomeTab().apply {
                            this@CleanHomeFragment.shellId = this.shellId
                            initHeader(this)
                        }
                    }
                }
                // Returning here stops the flow from reaching the launch and refresh below, which
                // would otherwise start the shell a second time.
                return@setThrottledClickListener
            } else {
                ShellActivity.startShellWithExtras(
                    requireActivity(),
                    shellId,
                    ""
                )
            }
            (requireActivity() as BindingViewActivity<*, *>).launch {
                delay(1500)
                TopoConfig.currentHomeTab().apply {
                    this@CleanHomeFragment.shellId = this.shellId
                    initHeader(this)
                }
            }

        }
        stvBoost.setThrottledClickListener {
            useKiller(false, 2)
        }
        stvDeep.setThrottledClickListener {
            useKiller(false, 4)

        }
        lav.loadLottie("homeClean/images/", "homeClean/data.json", -1) {}.playAnimation()
    }

    /**
     * Header order matters: the top card goes to index 0 and the optional product header to index
     * 1. Both are inflated with no parent.
     */
    override fun initData() {

        val sortedTools = mViewModel.tools
        val adapter = ShellAdapter(sortedTools)
        repeatClassNameFull()
        val header = LayoutInflater.from(requireContext()).inflate(R.layout.scjIlrscc9lnzrva, null, false)
        idleLoopTwice()

        adapter.addHeaderView(header, 0)
        idleLoop()
        headerTopView(header)
        repeatClassNameChained()
        if (isAUD()) {
            val inflater = LayoutInflater.from(requireContext())
            repeatClassName()
            val productHeader = inflater.inflate(R.layout.item_product_center_header, null, false)
            repeatClassNameChained()
            idleLoopShort()

            adapter.addHeaderView(productHeader, 1)
            idleLoopTwice()
            repeatClassName()
            headerCenterView(productHeader)
        }
        // The local shellId shadows the field. Item id 1000 opens ImageCleanActivity, 1001 opens
        // UninstallActivity, and any other id is passed to ShellActivity.
        adapter.setOnItemClickListener { _, _, position ->
            val shellId = adapter.getItem(position).shellId
            when (shellId) {
                1000 -> {
                    ImageCleanActivity.launch(requireActivity())
                }

                1001 -> {
                    UninstallActivity.start(requireActivity())
                }

                else -> {
                    ShellActivity.startShellWithExtras(
                        requireActivity(),
                        adapter.getItem(position).shellId,
                        ""
                    )

                }
            }

        }
        repeatClassNameFull()

        val rv = binding.rv

        rv.setup(
            LinearLayoutManager(requireContext()),
            adapter
        )
    }

    /**
     * Applies a tab's button text and color, then the same color to the top background, the
     * subtitle and title text, and its Lottie animation. It returns the same tab unchanged.
     */
    fun initHeader(desc: HomeTab): HomeTab {
        stvClean.setCenterString(desc.btnText)
        repeatClassName()
        stvClean.setCenterTextColor(ColorUtils.getColor(desc.btnColor))
        idleLoop()
        cl.setBackgroundColor(ColorUtils.getColor((desc.btnColor)))
        tvSub.setText(desc.desc)
        tvNumber.setText(desc.title)
        repeatClassNameChained()
        val lottieFolder = desc.lottieFolder
        val lottieAnim = desc.lottieAnim
        idleLoopMedium()
        lav.loadLottie(lottieFolder, lottieAnim, -1) {}.playAnimation()
        return desc
    }

    /**
     * True only when shouldShowPopup and isReferrerAdEnabled are both false.
     */
    fun isAUD():Boolean{return !AppState.shouldShowPopup()&&!AppState.isReferrerAdEnabled()}

    /**
     * Restyles only when the current tab's id differs from the stored one, for example stored 1
     * and tab 2 leads to initHeader. The lateinit views must already be set, so this assumes
     * initData ran before the first resume.
     */
    override fun onResume() {
        super.onResume()
        val tab=TopoConfig.currentHomeTab()
        repeatClassNameChained()
        idleLoop()
        if(shellId != tab.shellId){
            shellId = tab.shellId
            initHeader(tab)
        }
    }


    private fun repeatClassNameFull(): String {
        repeatClassNameChained()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }


    /**
     * The shellId parameter shadows the field. The start lambda logs through RunningTracker and
     * then opens that shell.
     */
    fun useKiller(
        haveTip: Boolean,
        shellId: Int
    ) {
        val start = {
            RunningTracker.logRunning()
            ShellActivity.startShellWithExtras(
                requireActivity(),
                shellId,
                ""
            )
        }
        // Starts at once when no tip is wanted or usage-stats access is already granted; in this
        // class both callers pass false. Otherwise a tip dialog is shown first.
        if (!haveTip || XXPermissions.isGranted(
                requireActivity(),
                "android.permission.PACKAGE_USAGE_STATS"
            )
        ) {
            start()
        } else {
            val dialog = TipDialog(requireActivity())
            dialog.setContent(ColorUtils.getResourceText(R.string.dia_tips_usage))
            // On confirm, it asks for usage-stats access and dismisses the dialog right away
            // without waiting. Whatever the request callback reports, the lambda runs start.
            dialog.setCallback {
                PermissionHelper.requestUsageStats(requireActivity()) {
                    start()
                }
                dialog.dismiss()
            }
            idleLoopShort()
            idleLoopTwice()
            dialog.show()
        }

    }

    // Empty loops with no effect.
    fun idleLoopTwice() {
        // Runs 80 iterations, then the 68 in idleLoopShort.
        for (i in 0 until 80) {}
        idleLoopShort()
    }

    private fun idleLoopMedium() {
        for (i in 0 until 70) {}
    }

    fun idleLoop() {
        for (i in 0 until 80) {}
    }

    fun idleLoopShort() {
        for (i in 0 until 68) {}
    }

}
