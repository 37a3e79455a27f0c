/*
 * Drives a three-stage guided scan screen. For five seconds cl shows a GIF while tvScan cycles
 * through the paths from AppConstants.AdPathBlacklist. Then cl2 offers a start button, which moves
 * on to cl3 and the guideClean Lottie, or a skip straight to MainActivity. The block given to
 * loadLottie brings cl back, stores a timestamp in DataStoreExt and runs a three-second countdown.
 * The countdown ends in an insert ad whose completion opens ShellActivity through startResult, and
 * loadAdInsert is called at each stage with a unit id from AppConstants.
 */
package ads.manager

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cleaner.app.ui.vm.EmptyViewModel
import belnetra.iqgoajlx.lnu.tkiqovxs.GuideScanBinding
import app.about.MainActivity
import ad.nativead.topon.BindingFragment
import ad.nativead.topon.GuideScanBean
import ad.nativead.topon.setup
import core.common.util.ColorUtils.getResourceText
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show
import valvaria.mqb.vbjarw.vknboqd.startTextCountdown
import core.common.util.ColorUtils
import storage.common.base.data.prefs.DataStoreExt
import screens.shell.clean.ui.result.ShellActivity
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.rajat.superbooster.cleaner.R
import app.ads.AppConstants
import shared.loadLottie
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class GuideScanFragment : BindingFragment<EmptyViewModel, GuideScanBinding>() {
    /**
     * Attached to rv through setup and filled by the setList call at the end of initView.
     */
    val adapter = ItemAdapter()
    var hasShowingAnimation = false
    /**
     * Assigned synchronously later in initView, while its only uses sit in the sbStart listener
     * that is installed after the five-second delay, so it is set before any click can read it.
     */
    lateinit var lottie: LottieAnimationView

    override fun initData() {
        loadAdNative(this) {
            setShowMode(1)
            setAdId(AppConstants.AdUnitIds.resultPageNatId)
        }
    }

    override fun initView(bundle: Bundle?) {
        loadAdInsert(this) {
            setShowMode(1)
            setAdId(AppConstants.AdUnitIds.afterScanIntId)
        }
        with(binding) {
            show(cl)
            Glide.with(this@GuideScanFragment).asGif().load(R.drawable.bg_guide_scan).into(iv)

            // Runs tvScan's path cycling over five seconds, matching the delay below, so the text
            // stops changing as the first stage is replaced.
            val ltz = ValueAnimator.ofFloat(0.0f, 1f)
            ltz.duration = 5000
            ltz.addUpdateListener {
                with(AppConstants.AdPathBlacklist) {
                    // Maps progress 0..1 onto indices 0..size-1 by truncation; with 11 paths,
                    // fraction 0.55 gives 10*0.55=5.5, index 5, and only a fraction of exactly 1.0
                    // reaches the last path.
                    tvScan.text = getAdPaths()[((getAdPaths().size - 1) * ltz.animatedFraction).toInt()]
                }
            }
            ltz.start()
            launch {
                // The same 5000 ms as the animator, so the switch from cl to cl2 follows the end
                // of the path cycling.
                delay(5000)
                EventTracker.onEvent("100070", emptyArray())
                hide(tvTips)
                hide(tvScan)
                hide(cl)
                show(cl2)
                // Called again for the same after-scan id that was used with show mode 1 at the
                // start of initView, this time with show mode 0.
                loadAdInsert(this@GuideScanFragment) {
                    setShowMode(0)
                    setAdId(AppConstants.AdUnitIds.afterScanIntId)
                }
                sbStart.setThrottledClickListener {
                    EventTracker.onEvent("100005", emptyArray())
                    hide(cl2)
                    show(cl3)
                    loadAdInsert(this@GuideScanFragment) {
                        setShowMode(1)
                        setAdId(AppConstants.AdUnitIds.afterClickIntId)
                    }
                    // The lottie progress marks the matching list item as scanned
                    lottie.addAnimatorUpdateListener(AnimationUpdateListener(this@GuideScanFragment))
                    EventTracker.onEvent("100003", emptyArray())
                    lottie.playAnimation()
                }
                // Skipping bypasses the scan and result screens entirely and finishes this
                // activity, so back does not return here.
                tvSkip.setThrottledClickListener {
                    EventTracker.onEvent("100006", emptyArray())
                    startActivity(
                        Intent(
                            requireActivity(),
                            MainActivity::class.java
                        )
                    )
                    requireActivity().finish()
                }
            }
            EventTracker.onEvent("100007", emptyArray())
            // The stage change and the countdown live in the block passed to loadLottie, not in
            // the sbStart listener; the returned view is kept so that listener can attach its
            // progress listener and play it.
            lottie = lav2.loadLottie("guideClean/images/", "guideClean/data.json") {
                hide(cl3)
                show(cl)
                show(tvCount)
                show(tvJumpTips)
                hide(tvJump)
                tvJump.setThrottledClickListener {
                    EventTracker.onEvent("100055", emptyArray())
                    startResult()
                }
                // Remembers when the clean was last shown
                val tag =
                    getResourceText(R.string.shell_clean_title).lowercase(Locale.ROOT).trim() + "1"
                DataStoreExt.put(tag, System.currentTimeMillis())
                // Counts down from 3, showing each tick as text such as "2s"; the trailing block
                // runs once the countdown ends.
                tvCount.startTextCountdown(
                    this@GuideScanFragment,
                    3,
                    onTick = { tick ->
                        text = "${tick}s"
                    },
                ) {
                    loadAdInsert(this@GuideScanFragment) {
                        setAdId(AppConstants.AdUnitIds.afterClickIntId)
                        setShowMode(0)
                        setOnComplete {
                            // The ad callback can arrive after the fragment has left its
                            // activity, and then no result screen opens.
                            if (ColorUtils.isInvalid(this@GuideScanFragment)) return@setOnComplete
                            startResult()
                        }
                    }
                }
                // The shellBest animation is started with an empty block.
                lav.loadLottie("shellBest/images/", "shellBest/data.json") {
                }.playAnimation()
            }
            with(rv) {
                val linearLayoutManager = LinearLayoutManager(requireContext())
                setup(linearLayoutManager, this@GuideScanFragment.adapter)
            }
        }
        // itemBean builds a new list on every read, so this call hands the adapter its own fresh
        // set of seven rows.
        adapter.setList(itemBean)
    }

    val itemBean: ArrayList<GuideScanBean>
        get() = arrayListOf(
            GuideScanBean(getResourceText(R.string.new_item_system_cache), icon = R.mipmap.ic_system_cache),
            GuideScanBean(getResourceText(R.string.new_item_app_cache), icon = R.mipmap.ic_app_cache),
            GuideScanBean(getResourceText(R.string.new_item_app_residual), icon = R.mipmap.ic_app_residual),
            GuideScanBean(getResourceText(R.string.new_item_ad), icon = R.mipmap.ic_ad_junk),
            GuideScanBean(getResourceText(R.string.new_item_apk), icon = R.mipmap.ic_apk),
            GuideScanBean(getResourceText(R.string.new_item_temp), icon = R.mipmap.ic_temp),
            GuideScanBean(getResourceText(R.string.new_item_log), icon = R.mipmap.ic_log),
        )

    private fun startResult() {
        // activity is checked before requireActivity, which throws when detached; once one caller
        // finishes the activity, isFinishing makes a later call, from tvJump or the ad callback,
        // return early.
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) return
        ShellActivity
            .startShellWithExtras(requireActivity(), 999, "")
        requireActivity().finish()
    }

    /**
     * Returns true for every back press and does nothing else.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }
}
