/*
 * Builds the view for a large-file cleaning flow that either jumps straight to a result or runs a
 * scan-then-clean animation sequence. When the saving result is not yet used, it fills a
 * ViewPager2 with one tab page per title and scales the tab text. It then starts a junk scan and
 * plays a scan animation, with a scanned path shown according to the animation's progress. A
 * "play_clean" event triggers showCleanState, which plays a two-step animation and opens the
 * result fragment. The callback hears onScanStarted, then onCleanFinished, then onBestFinished.
 */
package shell.feature.ui.page.clean

import android.view.LayoutInflater
import screens.shell.clean.ui.result.ShellFragment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rajat.superbooster.cleaner.R
import core.common.util.ColorUtils
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show
import helper.fragment.ext.runWhenAttached
import unnamed.JunkHelper
import mainscreen.presentation.screens.pages.tabs.fragments.LargeFileTabFragment
import cleaner.app.ui.databinding.ScanBaseBinding
import cleaner.shell.ui.page.result.BaseShellFragment
import ad.nativead.topon.LottieBean
import ad.nativead.topon.ShellResult
import model.shell.result.data.bean.ShellSection
import app.ads.AppConstants
import support.ShellPagerAdapter
import shared.loadLottie
import shared.loadLottieSequence
import valnorio.qaic.qgdrpue.uoytuznl.ScaledTabAdapter
import valnorio.qaic.qgdrpue.uoytuznl.TextScaleConfig

class LargeFileShellFragment(callback: BaseShellFragment.ShellCallback? = null) : BaseShellFragment(callback) {


    /**
     * Assigned at the start of onCreateView; reading it before then throws.
     */
    lateinit var adapter: ShellPagerAdapter
    var tabIndex = 0
        private set
    val firstTab = 1
    val lastTab = 2
    /**
     * The list order sets both the page order and the tab labels, so four titles give four pages
     * at indices 0 to 3.
     */
    private val tabTitles by lazy {
        listOf(
            ColorUtils.getResourceText(R.string.seakUhQrscc9snchiy),
            ColorUtils.getResourceText(R.string.seakUhQrscc9snchjf),
            ColorUtils.getResourceText(R.string.seURbmgJrscc9snchgh),
            ColorUtils.getResourceText(R.string.seakUhQrscc9snchis)
        )
    }
    private var sections: MutableList<ShellSection> = ArrayList()

    /**
     * Tagged LARGEFILE; onCreateView checks isUsed on it to choose between the short and full
     * flows.
     */
    override fun createSavingResult(): ShellResult {
        return ShellResult(
            ShellFragment.LARGEFILE, ColorUtils.getResourceText(R.string.home_tab_large_desc), R.string.shell_result_large_desc, null, "", R.mipmap.wdyxrscc9mmerymt, 0, ""
        )
    }

    override fun onCreateView(
        fra: Fragment, layoutInflater: LayoutInflater
    ): View {
        val viewBinding = ScanBaseBinding.inflate(layoutInflater)
        // The pager adapter is bound to the host activity, not to the fragment's view lifecycle.
        val viewLifecycleOwner = fra.requireActivity()
        adapter = ShellPagerAdapter(viewLifecycleOwner)
        val bean = createSavingResult()
        // Already used: only the completion animation plays, then a result fragment opens with
        // false, and the early return skips tabs, scanning and the event observer.
        if (bean.isUsed()) {
            viewBinding.lav.loadLottie(
                "shellok/images/",
                "shellok/data.json",
                onFinish = {
                    startResultFragment(false)
                }
            ).playAnimation()
            return viewBinding.root
        }

        tabTitles.forEachIndexed { i, title ->
            adapter.addPage(LargeFileTabFragment.startFragment(i), title)
        }

        viewBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        viewBinding.viewpager2.adapter = adapter
        // Keeps one neighbouring page alive on each side of the current one.
        viewBinding.viewpager2.offscreenPageLimit = 1

        // Unselected tabs use 18dp text and the selected tab uses 15dp.
        val normalTextSize = SizeUtils.dp2px(18.0f)
        val selectedTextSize = SizeUtils.dp2px(15.0f)
        
        ScaledTabAdapter.createTextScaleMediatorByTextView(
            viewBinding.tabLayout,
            viewBinding.viewpager2,
            object: ScaledTabAdapter(
                TextScaleConfig(
                    normalTextSize,
                    selectedTextSize,
                    true
                )
            ) {
                override fun onVisibleTextViewInit(tv: TextView) {
                }

                override fun getText(position: Int): String {
                    // Position indexes tabTitles directly, matching the page order added above.
                    return tabTitles[position]
                }
            },
        ).attach()
        
        fra.runWhenAttached {
        }
        JunkHelper.scan(fra.requireActivity())
        // Fired after the scan is started, before any animation is loaded.
        callback?.onScanStarted()


        viewBinding.tvCenter.show()
        viewBinding.tvScan.show()
        viewBinding.tvTips.show()
        viewBinding.tvTips.setText(ColorUtils.getResourceText(R.string.seakUhQrscc9snchjd))
        // Shows the scanned path that matches the current animation progress
        viewBinding.lav.addAnimatorUpdateListener { ani ->
            val pattern = AppConstants.AdPathBlacklist.getAdPaths()
            // Maps progress onto the list: with 11 paths and a fraction of 0.5, (10 * 0.5) gives
            // 5; a fraction of 1.0 gives 10, the last entry. The list must be non-empty, since
            // size 0 would yield index 0 on an empty list.
            val index = ((pattern.size - 1) * ani.animatedFraction).toInt()
            viewBinding.tvScan.text = pattern[index]
        }
        viewBinding.lav.loadLottie(
            "shellCleanScan/images/",
            "shellCleanScan/data.json",
            onFinish = {
                fra.runWhenAttached {
                }
                viewBinding.cl.hide()
                viewBinding.cl2.show()
            }
        ).playAnimation()

        // Any payload triggers the clean phase; observation ends with the fragment's view
        // lifecycle.
        LiveEventBus.get<String>("play_clean").observe(fra.viewLifecycleOwner) {
            fra.runWhenAttached {
            }
            showCleanState(viewBinding)
        }

        return viewBinding.root
    }

    /**
     * Swaps cl2 back out for cl and reports onCleanFinished before the animations start. The clean
     * animation's end keeps that layout, then the best animation runs at 1.6x speed, swaps the
     * scan texts for tvDesc and opens the result with true.
     */
    fun showCleanState(viewBinding: ScanBaseBinding) {
        viewBinding.root.findViewTreeLifecycleOwner()
        viewBinding.cl2.hide()
        viewBinding.cl.show()

        callback?.onCleanFinished()
        val opts = listOf(
            LottieBean(
                "shellCleanClean/images/",
                "shellCleanClean/data.json",
                endAct = {
                    viewBinding.cl.show()
                    viewBinding.cl2.hide()
                }
            ),
            LottieBean(
                "shellBest/images/",
                "shellBest/data.json",
                startAct = {
                    viewBinding.lav.setSpeed(1.6f)

                    callback?.onBestFinished()
                    viewBinding.tvScan.hide()
                    viewBinding.tvTips.hide()
                    viewBinding.tvDesc.show()
                    viewBinding.tvCenter.hide()
                },
                endAct = {
                    startResultFragment(true)
                }
            ),
        )

        // Hidden before the sequence starts; the best step hides it again on start.
        viewBinding.tvCenter.hide()
        viewBinding.tvTips.setText(ColorUtils.getResourceText(R.string.seakUhQrscc9snchht))
        viewBinding.lav.loadLottieSequence(
            opts
        ).playAnimation()
    }


}
