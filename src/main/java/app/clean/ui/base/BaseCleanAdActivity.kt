/*
 * Provides a base activity for cleaning-result screens that play a Lottie animation with an
 * interstitial ad and then show the result panel. playAnima marks an ad as playing, starts an
 * early ad load, picks asset paths by type, swaps panel cl for cl3 and runs the caller's action.
 * Once the animation callback fires, it loads a second ad and starts a countdown that shows the
 * skip button when it ends. The skip button and the ad's close callback both clear adPlaying and
 * call showCleanPanel. Back presses are refused with a toast while adPlaying is true.
 */
package app.clean.ui.base

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ads.manager.loadAdInsert
import ads.manager.EventTracker.logEvent
import belnetra.iqgoajlx.lnu.tkiqovxs.ResultPageBinding
import core.common.util.ColorUtils
import core.common.util.ColorUtils.isInvalid
import app.about.BindingViewActivity
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show
import core.common.util.ColorUtils.getResourceText
import com.blankj.utilcode.util.ToastUtils
import com.rajat.superbooster.cleaner.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ads.AppConstants.AdUnitIds
import app.ads.Logger
import shared.loadLottie

abstract class BaseCleanAdActivity<VM : BaseViewModel, DB : ResultPageBinding> : BindingViewActivity<VM, DB>() {
    /**
     * Holds the countdown job started in the Lottie callback, and each call of playAnima that
     * starts a countdown replaces it.
     */
    private var loadJob: Job? = null
    /**
     * Starts true and is cleared only by the skip button; it sets the show type of the ad loaded
     * in the animation callback to 0 while true and 1 after a skip.
     */
    private var skipEnabled: Boolean = true
    /**
     * Set true at the start of playAnima and false on skip or on ad close; while true it blocks
     * the back press.
     */
    var adPlaying = false

    /**
     * These values are meant for playAnima's type argument; any other value falls back to the
     * video assets.
     */
    val typeVideo = 1
    val typeShell = 2
    val typeImage = 3
    val typeAudio = 4
    val typeContact = 5

    override fun onBackPressedSupport() {
        if (!adPlaying) super.onBackPressedSupport()
        else ToastUtils.showShort(getResourceText(R.string.shell_action_back_toast))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 跳过按钮
        binding.tvJump.setThrottledClickListener {
            logEvent("100055")
            // After a skip, every ad later loaded from the animation callback in this activity
            // uses show type 1.
            skipEnabled = false
            // Clearing the flag here lets the back press work again without waiting for the ad to
            // close.
            adPlaying = false
            showCleanPanel()
        }
    }

    /**
     * Reverses the panel swap made in playAnima, so it can run from the skip button or the ad
     * close callback.
     */
    private fun showCleanPanel() {
        binding.tvDesc.hide()
        binding.tvJump.hide()
        binding.cl.show()
        binding.cl3.hide()
    }

    /**
     * Order matters: panels are swapped and act runs before the tips and description appear, and
     * the skip button stays hidden until the countdown ends or the ad closes.
     */
    fun playAnima(
        type: Int,
        tips: String? = null,
        act: () -> Unit,
    ) {
        adPlaying = true
        // This first load uses InsertAdConfigurer, whose show type is fixed at 1 whatever
        // skipEnabled holds.
        launch {
            loadAdInsert(this@BaseCleanAdActivity, InsertAdConfigurer)
        }
        composeDoubledSimpleName()
        // Destructuring takes the array's first two elements; for example, type 3 (typeImage)
        // gives "imgClean/images/" and "imgClean/data.json".
        val (imagePath, jsonPath) = when (type) {
            typeShell -> {
                doubledClassName()
                arrayOf("shellok/images/", "shellok/data.json")
            }
            typeVideo -> {
                doubledClassName()
                arrayOf("videoClean/images/", "videoClean/data.json")
            }
            typeContact -> {
                doubledClassName()
                arrayOf("contactClean/images/", "contactClean/data.json")
            }
            typeImage -> arrayOf("imgClean/images/", "imgClean/data.json")
            typeAudio -> {
                composeDoubledSimpleName()
                arrayOf("audioClean/images/", "audioClean/data.json")
            }
            else -> arrayOf("videoClean/images/", "videoClean/data.json")
        }

        // 展示广告试图
        binding.cl3.show()
        doubledClassName()
        binding.cl.hide()
        act.invoke()

        pauseShort()
        binding.tvTips.setText(tips)
        binding.tvDesc.show()

        pauseLong()
        // Hidden here so the user cannot skip before the countdown finishes.
        binding.tvJump.hide()
        composeDoubledName()
        composeDoubledName()

        val container = binding.lav
        // 播放 lottie 动画，回调中加载广告并开始倒计时
        container.loadLottie(imagePath, jsonPath) {
            launch {
                loadAdInsert(this@BaseCleanAdActivity) {
                    setAdId(AdUnitIds.functionIntId)
                    // Reads skipEnabled when the callback runs, not when playAnima was called.
                    setShowType(if (skipEnabled) 0 else 1)
                    onShown {}
                    onClosed {
                        // The panel is restored only if isInvalid says the activity can still take
                        // view updates.
                        if (!isInvalid(this@BaseCleanAdActivity)) {
                            adPlaying = false
                            showCleanPanel()
                        }
                    }
                }
            }
            // 视图仍附着在窗口上时才启动倒计时
            if (binding.tvDesc.isAttachedToWindow) {
                // Counts down from 3, and each tick writes the remaining count followed by two
                // resource strings into tvDesc.
                loadJob = ColorUtils.startCountdown(
                    3,
                    lifecycleScope,
                    onTickAction = { remaining ->
                        binding.tvDesc.text =
                            "$remaining${getResourceText(R.string.skip_ad_type)}${getResourceText(R.string.show_end_desc)}"
                    },
                    // Mended: the finish did nothing and tvJump stayed hidden, so without an ad
                    // close nothing left the animation panel; the skip button now shows.
                    onFinishAction = { binding.tvJump.show() },
                    onCanceledAction = {},
                )
            } else {
                Logger.logDebugTagged("AdWrapper", "tvCount 不存在")
            }
        }.playAnimation()
    }

    private fun composeDoubledName(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    open fun composeDoubledSimpleName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    open fun pauseShort() {
        for (i in 0 until 7) {}
    }

    open fun pauseMedium() {
        for (i in 0 until 39) {}
    }

    open fun pauseLong() {
        for (i in 0 until 53) {}
    }
}
