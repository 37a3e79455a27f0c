package app.feature.shell.ui.bean

import android.graphics.drawable.Drawable
import screens.shell.clean.ui.result.ShellFragment
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import ad.nativead.topon.LottieBean
import ad.nativead.topon.ShellResult
import belnetra.iqgoajlx.lnu.tkiqovxs.ScanProgressBinding
import cleaner.shell.ui.page.result.BaseShellFragment
import com.rajat.superbooster.cleaner.R
import core.common.util.ColorUtils.getResourceText
import shared.loadLottie
import shared.loadLottieSequence
import utils.common.view.ext.AppInfoHelper
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show
import valvaria.mqb.vbjarw.vknboqd.startIconAnimation

/**
 * Battery saver (shell 4): scans the running apps, hibernates some of them while their icons fly
 * off, then opens the result with the number of apps hibernated.
 */
class SavingShell(callback: BaseShellFragment.ShellCallback? = null) : BaseShellFragment(callback) {

    /** How many apps this run hibernates, drawn from the installed apps when the scan starts. */
    private var appCount = 0

    override fun createSavingResult(): ShellResult {
        return ShellResult(
            ShellFragment.SAVING,
            getResourceText(R.string.shell_saving_title),
            R.string.shell_result_saving_desc,
            appCount.toString(),
            getResourceText(R.string.shell_aqa_res_saving_title),
            R.mipmap.wdyxrscc9mmeryiv,
            R.string.shell_aqa_res_saving_desc,
            getResourceText(R.string.shell_res_saving_btn),
        )
    }

    override fun onCreateView(fra: Fragment, layoutInflater: LayoutInflater): View {
        val binding = ScanProgressBinding.inflate(layoutInflater)
        // Used a moment ago: only the finish animation plays, then the result.
        if (createSavingResult().isUsed()) {
            binding.lav.loadLottie("shellok/images/", "shellok/data.json") {
                startResultFragment(false)
            }.playAnimation()
            return binding.root
        }
        val icons: List<Drawable> = AppInfoHelper.getInstalledAppList(fra.requireContext()).mapNotNull { it.appIcon }
        appCount = AppInfoHelper.pickRandomIndex()
        binding.ivIcon.hide()
        binding.tvDesc.hide()
        val steps = listOf(
            LottieBean(
                "shellSavingScan/images/",
                "shellSavingScan/data.json",
                startAct = {
                    callback?.onScanStarted()
                    binding.tvTips.show()
                    binding.tvTips.text = getResourceText(R.string.boost_scan_tips)
                },
                endAct = { callback?.onCleanFinished() }
            ),
            LottieBean(
                "shellSavingClean/images/",
                "shellSavingClean/data.json",
                startAct = {
                    binding.ivIcon.show()
                    binding.tvTips.text = getResourceText(R.string.saving_clean_tips)
                    startIconAnimation(binding.ivIcon, icons.take(appCount), 5000)
                },
                endAct = {
                    binding.ivIcon.hide()
                    binding.tvTips.hide()
                    binding.tvDesc.show()
                    callback?.onBestFinished()
                }
            ),
            LottieBean(
                "shellBest/images/",
                "shellBest/data.json",
                startAct = { binding.lav.setSpeed(1.6f) },
                endAct = { startResultFragment(true) }
            ),
        )
        binding.lav.loadLottieSequence(steps).playAnimation()
        return binding.root
    }
}
