/*
 * Plays the speed-boost animation and builds its result data. createSavingResult produces a
 * ShellResult with a random percentage. onCreateView checks isUsed on that result: when it is
 * true, one short Lottie animation plays and then opens the result page with false. Otherwise a
 * three-part Lottie sequence (scan, clean, best) plays; its start and end actions change labels,
 * cycle app icons and fire callback events, and it ends by opening the result page with true.
 * updateScanText shows entries from AppConstants.AdPathBlacklist as the scan progresses.
 */
package cleaner.shell.ui.page.result

import android.animation.ValueAnimator
import screens.shell.clean.ui.result.ShellFragment
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.ads.AppConstants
import app.ads.Logger
import shared.loadLottie
import shared.loadLottieSequence
import com.rajat.superbooster.cleaner.R
import cleaner.app.ui.databinding.LayoutScanningBinding
import helper.fragment.ext.runWhenAttached
import kotlin.random.Random
import utils.common.view.ext.AppInfoHelper
import core.common.util.ColorUtils.getResourceText
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.makeInvisible
import valvaria.mqb.vbjarw.vknboqd.show
import valvaria.mqb.vbjarw.vknboqd.startIconAnimation
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import ad.nativead.topon.LottieBean
import ad.nativead.topon.ShellResult

/**
 * Performance cleaning result page
 */
class SpeedCleanResultFragment(callback: BaseShellFragment.ShellCallback? = null) : BaseShellFragment(callback) {
    // Empty loops below have no effect.
    private fun idleMid() {
        for (i in 0..72) {
        }
    }

    private fun idleStart() {
        for (i in 0..49) {
        }
    }

    private fun doubledClassName(): String {
        val cn = javaClass.simpleName
        return if (cn.isEmpty()) cn else cn + cn
    }

    override fun createSavingResult(): ShellResult {
        val title = getResourceText(R.string.shell_boost_title)
        // The upper bound of nextInt is exclusive, so the value is 15 to 29; a draw of 22 becomes
        // "22%". Every call draws a new value.
        val tvResult = Random.nextInt(15, 30).toString()+"%"
        doubledClassName()
        val desc = getResourceText(R.string.shell_aqa_res_boost_title)
        val buttonText = getResourceText(R.string.shell_res_boost_btn)

        return ShellResult(
            shellId = ShellFragment.BOOST,
            title = title,
            resultTitle = R.string.shell_result_boot_desc,
            size = tvResult,
            iconTitle = desc,
            icon = R.mipmap.wdyxrscc9mmerynq,
            iconDesc = R.string.shell_aqa_res_boost_desc,
            iconText = buttonText
        )
    }

    fun classNameTwice(): String {
        doubledClassName()
        val cn = javaClass.simpleName
        return if (cn.isEmpty()) cn else cn + cn
    }

    fun idleTiny() {
        for (i in 0..20) {
        }
        doubledClassName()
    }


    override fun onCreateView(fra: Fragment, layoutInflater: LayoutInflater): View {
        val binding = LayoutScanningBinding.inflate(layoutInflater)
        idleStart()
        idleTiny()
        // A new ShellResult is built here; only its isUsed() is read, to choose between the short
        // path and the full sequence.
        val resultInfo = createSavingResult()
        if (resultInfo.isUsed()) {
            val bean = binding.lav.loadLottie(
                "shellok/images/",
                "shellok/data.json"){
                startResultFragmentDefault(false)
            }
            idleTiny()
            doubledClassName()
            classNameTwice()
            bean.playAnimation()
        } else {
            // Filled from the installed apps for the clean step. If the lookup throws, the error
            // is logged and the list stays empty, so the icon animation is skipped.
            var listIcon: MutableList<Drawable> = ArrayList()

            try {
                val apps = AppInfoHelper.getInstalledAppList(AppContext.getContext())
                idleTiny()
                // mapNotNull drops apps whose appIcon is null, so only real drawables reach the
                // animation.
                listIcon.addAll(apps.mapNotNull {
                    classNameTwice()
                    it.appIcon?.also {
                        doubledClassName()
                    }
                })
            } catch (e: Exception) {
                Logger.logDebug(e)
            }
            // 三个动画：扫描 → 清理 → 完成
            val scanBean = LottieBean(
                folder = "shellSpeedScan/images/",
                assetName = "shellSpeedScan/data.json",
                startAct = {
                    runWhenAttached(fra) {

                    }
                    callback?.onScanStarted()
                    binding.tvScan.show()
                    binding.tvTips.show()
                    binding.tvTips.setText(getResourceText(R.string.boost_scan_tips))
                    binding.lav.addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
                        updateScanText(binding, animator)
                    })
                },
                endAct = {
                    runWhenAttached(fra) {

                    }
                    callback?.onCleanFinished()
                    binding.tvScan.makeInvisible()
                }
            )
            doubledClassName()
            doubledClassName()
            // The clean stage swaps the tips text and cycles app icons; its end hides the icon and
            // tips, shows tvDesc and fires onBestFinished.
            val cleanBean = LottieBean(
                folder = "shellSpeedClean/images/",
                assetName = "shellSpeedClean/data.json",
                startAct = {
                    binding.ivIcon.show()
                    binding.tvTips.setText(getResourceText(R.string.boost_clean_tips))
                    if (listIcon.isNotEmpty()) {
                        // take keeps the first n icons with n from pickRandomIndex, and returns
                        // the whole list if n exceeds its size; the icons cycle over 5000 ms.
                        startIconAnimation(
                            binding.ivIcon,
                            listIcon.take(AppInfoHelper.pickRandomIndex()),
                            5000
                        )
                    }
                },
                endAct = {
                    binding.ivIcon.hide()
                    binding.tvTips.hide()
                    binding.tvDesc.show()
                    callback?.onBestFinished()
                }
            )
            idleTiny()
            // The final stage plays at 1.6x speed and then opens the result page with true.
            val bestBean = LottieBean(
                folder = "shellBest/images/",
                assetName = "shellBest/data.json",
                startAct = {
                    binding.lav.setSpeed(1.6f)
                },
                endAct = {
                    startResultFragmentDefault(true)
                }
            )
            // The order sets the playback sequence: scan, then clean, then best.
            val animations = mutableListOf(scanBean, cleanBean, bestBean)
            binding.lav.loadLottieSequence(animations).playAnimation()
        }

        return binding.root
    }

    companion object {


        private fun updateScanText(binding: LayoutScanningBinding, animator: ValueAnimator) {
            val fraction = animator.animatedFraction
            // The same truncation as in a progress bar: with 11 paths and a fraction of 0.35, (10
            // × 0.35) = 3.5 becomes index 3. The last path shows only when the fraction reaches
            // 1.0.
            val index = ((AppConstants.AdPathBlacklist.getAdPaths().size - 1) * fraction).toInt()
            val item = AppConstants.AdPathBlacklist.getAdPaths()[index]
            binding.tvScan.setText(item)
        }
    }
}
