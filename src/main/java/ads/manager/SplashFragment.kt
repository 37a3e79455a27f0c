/*
 * Runs the splash screen: it chooses between a first-run welcome panel and a splash or
 * interstitial ad, then leaves for the next screen through goIntent. initView reads the first-run
 * flag, preloads the interstitial and starts a progress countdown whose finish block decides the
 * next step. initData then loads or shows the ad and arms a 10000 ms fallback timer. The flags
 * loadOk and showOk are shared by the ad callbacks, the timer and the countdown: goIntent does
 * nothing while showOk is true, and the timer only leaves while loadOk is false. Once an ad shows,
 * the timer and the countdown are cancelled together.
 */
package ads.manager

import android.content.Intent
import android.os.Bundle
import ads.topon.manager.TopOnAdManager
import ad.nativead.topon.BindingFragment
import core.common.util.ColorUtils
import app.core.common.helper.AppState
import valvaria.mqb.vbjarw.vknboqd.cancelCountdown
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.setThrottledClickListener
import valvaria.mqb.vbjarw.vknboqd.show
import valvaria.mqb.vbjarw.vknboqd.startProgressCountdown
import storage.common.base.data.prefs.DataStoreExt
import screens.shell.clean.ui.result.ShellActivity
import belnetra.iqgoajlx.lnu.tkiqovxs.StartBinding
import app.about.MainActivity
import app.about.MainActivity2
import cleaner.app.clean.vm.BlankViewModel
import com.fmt.livedatabus.LiveDataBus
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import app.ads.AdPlatformResolver
import app.ads.AppConstants
import app.ads.ComponentRegistry
import app.ads.Logger

class SplashFragment : BindingFragment<BlankViewModel, StartBinding>() {

    private lateinit var timerTask: TimerTask
    /**
     * Set when an ad load callback reports success; after that the fallback timer no longer
     * navigates.
     */
    var loadOk = false
    /**
     * True while an ad is on screen, when a cached interstitial is about to be used, or after the
     * event_no_go bus event; goIntent returns early while it is set, and the onComplete callbacks
     * clear it before calling goIntent.
     */
    var showOk = false

    /**
     * Holds the 10000 ms fallback; it is set to null whenever it is cancelled, so every use is
     * null-checked.
     */
    @JvmField
    var timer: Timer? = null

    /**
     * Stays true until initView reads the stored is_first_run flag, and initData relies on that
     * read having happened.
     */
    private var isFirst: Boolean = true

    /**
     * Returns the simple class name twice in a row, e.g. SplashFragment becomes
     * SplashFragmentSplashFragment.
     */
    private fun doubledClassName(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun goIntent() {
        // Returns when the fragment is detached or the host is already closing.
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed
        ) {
            return
        }
        Logger.logVerbose("###  goIntent showOk:$showOk  loadOk:$loadOk")
        if (showOk) {
            return
        }
        // The host must be MainActivity2, or these casts throw; startTime only feeds the log of
        // how long the splash took.
        val tm = System.currentTimeMillis() - (requireActivity() as MainActivity2).startTime
        Logger.logVerbose("### 闪屏加载时间 $tm")

        val shellId = (requireActivity() as MainActivity2).shellId

        // A shellId of -1 means there is no shell target, so the app opens MainActivity; any other
        // id opens ShellActivity with that id and the host's tagId.
        if (-1 != shellId) {
            ShellActivity.startShellWithExtras(
                binding.root.context,
                shellId,
                (requireActivity() as MainActivity2).tagId
            )
        } else {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
        requireActivity().finish()
        // Zero animation ids make the switch from the splash to the next screen happen without a
        // transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * 获取标记名称
     *
     * @return 获取标记名称
     */
    val tagName: String
        get() {
            val name = javaClass.simpleName
            return if (name.isEmpty()) name else name + name
        }

    override fun initData() {
        // On the first run no ad is requested here; the welcome panel set up in initView handles
        // that run.
        if (isFirst) return
        // A splashAdType of 1 shows a splash interstitial with load mode 2; any other value shows
        // an open ad inside binding.tos.
        if (AppState.splashAdType == 1) {
            //开屏插页广告
            InsertAdLoader.loadAdInsert(this) { config ->
                config.setLoadMode(2)
                config.setAdUnitId(AppConstants.AdUnitIds.splashIntId)
                config.onLoadSuccess {
                    Logger.logVerbose("###  openAD onLoadSuccess")
                    loadOk = true
                }
                // Once the ad is up, the countdown and the fallback timer are stopped, so neither
                // can leave the screen while the ad is showing.
                config.onShowSuccess {
                    Logger.logVerbose("###   openAD onShowSuccess")
                    showOk = true
                    binding.pb.cancelCountdown(this@SplashFragment)
                    timer?.cancel()
                    timer?.purge()
                    timer = null
                }
                // Clearing showOk before goIntent lets it navigate after the ad closes; the
                // callback is skipped when ColorUtils.isInvalid is true for the fragment.
                config.onComplete {
                    Logger.logVerbose("###   openAD onComplete")
                    if (ColorUtils.isInvalid(this@SplashFragment)) return@onComplete
                    showOk = false
                    goIntent()
                }
            }
        } else {
            Logger.logVerbose("开屏类型广告")
            launch {
                OpenAdLoader.showSplashInFragment(this@SplashFragment) { config ->
                    config.setAdUnitId(AppConstants.AdUnitIds.splashId)
                    config.setView(binding.tos)
                    config.onShowSuccess {
                        Logger.logVerbose("###  onShowSuccess")
                        showOk = true
                        binding.pb.cancelCountdown(this@SplashFragment)
                        timer?.cancel()
                        timer?.purge()
                        timer = null
                    }
                    config.onLoadSuccess {
                        Logger.logVerbose("###  onLoadSuccess")
                        loadOk = true
                    }
                    config.onComplete {
                        if (ColorUtils.isInvalid(this@SplashFragment)) return@onComplete
                        Logger.logVerbose("###  onComplete")
                        showOk = false
                        goIntent()
                    }
                }
            }
        }
        // The timer is created here synchronously but scheduled inside a coroutine; if an ad
        // callback sets it to null in between, nothing is scheduled.
        initTotalTime()
    }

    fun initTotalTime() {
        // initTimer must run first, because timerTask is lateinit and the schedule call needs it.
        initTimer()
//初始化最大等待时间
        launch { timer?.schedule(timerTask, 10000) }
    }

    private fun pauseThenTag() {
        for (i in 0..47) {
        }
        tagName
    }

    private fun tagThenPause() {
        tagName
        for (i in 0..21) {
        }
    }

    private fun initTimer() {
        //初始化最大等待时间
        timerTask = object : TimerTask() {
            override fun run() {
                // After 10000 ms this navigates only if no ad has loaded; once loadOk is set,
                // leaving depends on the ad callbacks or the countdown. Run on the main thread, so
                // it and the countdown's finish leave once (the second sees the finishing host).
                if (!loadOk) activity?.runOnUiThread { goIntent() }
            }
        }
        // A new Timer is made on each call, and java.util.Timer runs its task on its own
        // background thread.
        timer = Timer()
    }

    private fun idleBriefly() {
        for (i in 0..89) {
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing key reads as true, so a fresh install takes the first-run branch.
        isFirst = DataStoreExt.getValue("is_first_run", true)!!
        if (!isFirst) {
            spinBriefly()
            // On later runs, a splash interstitial that does not resolve to AdNetwork.ADMOB is
            // preloaded with load mode 1, so the countdown's finish block can check its cache.
            if (AppState.splashAdType == 1) {
//插页广告
                if (AdPlatformResolver.resolvePlatform(AppConstants.AdUnitIds.splashIntId) != AdNetwork.ADMOB) {
                    doubledClassName()
                    InsertAdLoader.loadAdInsert(this) { config ->
                        config.setLoadMode(1)
                        config.setAdUnitId(AppConstants.AdUnitIds.splashIntId)
                    }
                }
            }
        }

        // The countdown value is 3 on the first run and 10 otherwise; its finish block chooses the
        // next step.
        binding.pb.startProgressCountdown(
            this,
            if (isFirst) 3f else 10f,
            block =
                onFinish@{
                    if (isFirst) {
                        // If shouldShowPopup is true, the first run leaves at once and returns
                        // before the 100001 event is tracked.
                        if (AppState.shouldShowPopup()) {
                            goIntent()
                            return@onFinish
                        } else {
                            EventTracker.trackEvent("10000", arrayOf())
                            binding.cl.hide()
                            binding.cl2.show()
                            binding.tvCl2Tips.hide()
                            // The start button saves is_first_run as false, so the next launch
                            // takes the ad path, and then either leaves or opens
                            // GuideScanFragment.
                            binding.sbStart.setThrottledClickListener {
                                DataStoreExt.put("is_first_run", false)
                                if (AppState.shouldShowPopup()) {
                                    goIntent()
                                } else {
                                    replaceFragment(GuideScanFragment())
                                    EventTracker.trackEvent("100002", arrayOf())
                                }
                            }

                            // Preloads the after-scan interstitial with load mode 1 while the
                            // welcome panel is shown.
                            InsertAdLoader.loadAdInsert(this@SplashFragment) { config ->
                                config.setLoadMode(1)
                                config.setAdUnitId(AppConstants.AdUnitIds.afterScanIntId)
                            }
                        }
                    } else {
                        // When splashAdType is 1 but the unit resolves to ADMOB, this block does
                        // nothing, and leaving depends on initData's callbacks or the timer.
                        if (AppState.splashAdType == 1) {
                            //开屏插页广告
                            if (AdPlatformResolver.resolvePlatform(AppConstants.AdUnitIds.splashIntId) != AdNetwork.ADMOB) {
                                // With a cached interstitial, showOk is set and the fallback timer
                                // is dropped, so neither goIntent nor the timeout leaves before
                                // the load-mode-0 request below completes; its onComplete then
                                // navigates only if MainActivity2 is still alive.
                                if (TopOnAdManager.hasValidCache(
                                        requireActivity(),
                                        AppConstants.AdUnitIds.splashIntId
                                    )
                                ) {
                                    showOk = true
                                    timer?.cancel()
                                    timer?.purge()
                                    timer = null
                                }
                                InsertAdLoader.loadAdInsert(this@SplashFragment) { config ->
                                    config.setLoadMode(0)
                                    config.setAdUnitId(AppConstants.AdUnitIds.splashIntId)
                                    config.onComplete {
                                        if (ComponentRegistry.isActivityAlive(MainActivity2::class.java)) {
                                            if (ColorUtils.isInvalid(this@SplashFragment)) return@onComplete
                                            showOk = false
                                            goIntent()
                                        }
                                    }
                                }
                            }
                        } else {
                            // For the open-ad type, goIntent returns early if showOk says an ad is
                            // still on screen.
                            goIntent()
                        }
                    }

                    EventTracker.trackEvent("100001", arrayOf())
                },
            checkAd =
                {
                    !isFirst && AppState.splashAdType == 1 &&
                            AdPlatformResolver.resolvePlatform(AppConstants.AdUnitIds.splashIntId) != AdNetwork.ADMOB &&
                            TopOnAdManager.hasValidCache(
                                requireActivity(),
                                AppConstants.AdUnitIds.splashIntId
                            )
                }
        )


        // Any event_no_go post sets showOk, which blocks every later goIntent until an ad's
        // onComplete clears it.
        LiveDataBus.with<String>("event_no_go").observe(this) {
            showOk = true
        }
    }

    fun spinBriefly() {
        for (i in 0..54) {
        }
    }

    /**
     * Always returns true, reporting every back press as handled while the splash is up.
     */
    override fun onBackPressedSupport() = true

    /**
     * Stopping and dropping the timer here keeps the 10000 ms task from calling goIntent after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.let {
            it.cancel()
            idleBriefly()
        }
        timer?.purge()
        timer = null
    }
}
