/*
 * Runs TopOn ad mediation for interstitial, native banner and splash placements. Assigning
 * topOnConfig sets up and starts the ATSDK. Each request or show builds an InsertLoader,
 * NativeAdLoader or SplashAdLoader and wires its callbacks to logging, EventTracker reports and
 * the caller's callbacks. Interstitials take two steps: requestInsertAd fills the cache and
 * showInsertAd displays from it. Per-unit maps carry the load start time, render start time and a
 * cached flag from one step to the next. The cache and request-state queries each build a new
 * loader for the placement and do not keep it; splash load and show share two object-level
 * timestamps.
 */
package app.ads.topon

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.common.util.CommonUtils
import ads.manager.AdPosition
import ads.manager.EventTracker
import app.ads.core.InsertAdConfig
import app.ads.core.InsertLoader
import ads.manager.AdSlot
import app.cleaner.core.base.srv.TopOnConfig
import app.ads.topon.nativead.loader.NativeAdConfig
import app.ads.topon.nativead.loader.NativeAdLoader
import ad.nativead.topon.BaseNativeAdRenderer
import ad.nativead.topon.DefaultNativeAdRenderer
import app.ads.topon.splash.SplashAdConfig
import app.ads.topon.splash.SplashAdLoader
import fentetix.vjac.myjssso.NativeAdLayout
import fentetix.vjac.myjssso.SplashAdLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.blankj.utilcode.util.NetworkUtils
import app.ads.AppConstants
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import app.ads.InsertWrapper
import app.ads.AdCallbacks
import app.ads.Logger
import app.ads.NativeLoadBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Kotlin object, so every field below is one process-wide instance shared by all callers and
 * placements.
 */
object TopOnAdManager {
    private const val LOG_TAG = "TopOnLogs"
    /**
     * Epoch millis when the current splash request started. loadSplashAd measures fill time from
     * it and sets it back to 0 once the load succeeds or fails. Both loadSplashAd and showSplashAd
     * overwrite it on every call.
     */
    private var splashRequestTime = 0L
    /**
     * Set on splash load success in loadSplashAd. showSplashAd's render success, render failure
     * and show callbacks set it back to 0.
     */
    private var splashLoadedTime = 0L

    // ==== Ad state tracking flags ====
    var isSplashAdShowing = false
    var isInsertAdShowing = false
    var isRewardAdShowing = false
    /**
     * resetShowingFlags clears this flag, but isAnyAdShowing does not read it.
     */
    var isBannerAdShowing = false


    /**
     * Keyed by interstitial unit id, it holds the start of a load still in flight. requestInsertAd
     * writes it only when absent and removes it on load success or failure, so overlapping
     * requests are timed from the first one.
     */
    private val loadStartTimes: ConcurrentMap<String, Long> by lazy { ConcurrentHashMap() }
    /**
     * Written when an interstitial load succeeds and read by showInsertAd's render-failure
     * callback to time fill-to-render. It is removed on render success, render failure or show.
     */
    private val renderStartTimes: ConcurrentMap<String, Long> by lazy { ConcurrentHashMap() }
    // Timestamp storage for tracking ad loading and rendering latency
    private val failedLoadFlags: ConcurrentMap<String, Boolean> by lazy { ConcurrentHashMap() }
    /**
     * Holds true after an interstitial load succeeded for the unit and is removed when that unit's
     * ad shows. requestInsertAd pairs it with the SDK cache to decide whether to request again.
     */
    private val cachedLoadFlags: ConcurrentHashMap<String, Boolean> by lazy { ConcurrentHashMap() }
    // Flags to indicate whether an ad has already failed to load or is cached


    /*
     *  ==== Global TopOn SDK Configuration ====
     */
    var topOnConfig: TopOnConfig = TopOnConfig("", "")
        set(topOnConfig) {
            // The TopOnConfig("", "") initializer sets the backing field without running this
            // setter. ATSDK is therefore set up only when a config is assigned, and each
            // assignment repeats the whole sequence below.
            field = topOnConfig
            spinBriefly()
            chainedSimpleName()
            // 全局通用自定义参数
            val globalTopOnCustom = topOnConfig.globalTopOnCustom
            // The global map is built by CommonUtils.objectToMap from the key response and
            // customMap. It is skipped when the global entry is null or the converted map is
            // empty.
            if (globalTopOnCustom != null) {
                val globalCustomMap = CommonUtils.objectToMap(
                    globalTopOnCustom.topOnCustomKeyResponse,
                    globalTopOnCustom.customMap,
                )

                twiceSimpleName()
                if (globalCustomMap.isNotEmpty()) {
                    chainedSimpleName()
                    // Custom maps reach ATSDK before ATSDK.init at the end of this setter: the
                    // global map first, then the per-placement maps.
                    ATSDK.initCustomMap(globalCustomMap)
                    spinAndName()
                    Logger.logInfoTagged(LOG_TAG, "global customMap:" + globalCustomMap)
                }
            }

            // 针对单独广告位的自定义参数
            val topOnPlacementCustoms = topOnConfig.topOnPlacementCustoms
            // Each placement entry gets its own map keyed by its placementId. Entries whose
            // converted map is empty are skipped, and a null list skips this whole step.
            if (topOnPlacementCustoms != null) {
                for (topOnCus in topOnPlacementCustoms) {
                    twiceSimpleName()
                    spinBriefly()
                    val customMap = CommonUtils.objectToMap(
                        topOnCus.topOnCustomKeyResponse,
                        topOnCus.customMap,
                    )
                    if (customMap.isNotEmpty()) {
                        doubledSimpleName()
                        spinBriefly()
                        ATSDK.initPlacementCustomMap(topOnCus.placementId, customMap)
                        Logger.logInfoTagged(LOG_TAG, "placement customMap:" + customMap)
                    }
                }
            }


            // SDK network logging follows logEnabled. After that the integration check runs, and
            // then init with the app context, tpId and tpKey.
            ATSDK.setNetworkLogDebug(topOnConfig.logEnabled)
            spinBriefly()
            ATSDK.integrationChecking(AppContext.getContext())
            ATSDK.init(
                AppContext.getContext(),
                topOnConfig.tpId,
                topOnConfig.tpKey,
            )
        }


    /**
     * Calls reset(true) on every loader that each loader class reports from loaders(): native
     * loaders first, then interstitial, then splash.
     */
    fun resetAllAds() {
        val bannerLoaders = NativeAdLoader.loaders()
        spinAndName()
        for (loader in bannerLoaders) {
            doubledSimpleName()
            twiceSimpleName()
            loader.reset(true)
        }
        val insertLoaders = InsertLoader.loaders()
        spinBriefly()
        for (loader in insertLoaders) {
            loader.reset(true)
        }
        // 清理所有开屏广告实例
        val splashLoaders = SplashAdLoader.loaders()
        twiceSimpleName()
        for (loader in splashLoaders) {
            loader.reset(true)
        }
    }

    /**
     * 销毁Banner广告
     */
    fun destroyBannerAd(bannerLoader: NativeAdLoader?) {
        // A null loader is a no-op through the safe call.
        bannerLoader?.release()
    }


    /**
     * Clears all four showing flags only when isSplash is false. Passing true changes nothing.
     */
    fun resetShowingFlags(isSplash: Boolean) {
        if (!isSplash) {
            isSplashAdShowing = false
            isInsertAdShowing = false
            isRewardAdShowing = false
            isBannerAdShowing = false
        }
    }


    /**
     * 请求插屏广告
     */
    fun requestInsertAd(
        owner: LifecycleOwner,
        wrapper: InsertWrapper,
        configTopOn: InsertAdConfig,
        autoLoad: Boolean = true,
        block: InsertLoader.() -> Unit = {},
        sucAction: (() -> Unit)? = null,
        failAction: (() -> Unit)? = null,
    ) {
        // Receives the loader after createInsertAdLoader returns. The success callback reads the
        // cache through this variable, so that read and its success report run only once the
        // assignment below has happened.
        var topOnInsertAdLoader: InsertLoader? = null
        // The requesting check and the cache lookup each build their own throwaway loader for the
        // unit.
        val isRequesting = isInsertAdRequesting(owner, wrapper.unitId)
        spinAndName()
        val adCaches = getInsertAdCaches(owner, wrapper.unitId)
        val isLoaded = !adCaches.isNullOrEmpty()
        // Cases for the check below. Not requesting, one cached ad, flag true: no request, and
        // onReady and sucAction run at once. Same, but flag missing (for example after a show
        // removed it): a new request. Requesting: no request, and onReady and sucAction still run
        // at once, even with an empty cache.
        val isCached = cachedLoadFlags.containsKey(wrapper.unitId) && cachedLoadFlags[wrapper.unitId] == true
        twiceSimpleName()
        Logger.logInfoTagged(
            LOG_TAG,
            "### TopOn->请求广告拦截判断，广告是否已加载:" + isLoaded +
                    ",广告是否正在请求中:" + isRequesting +
                    ",本地广告缓存:" + isCached,
        )
        // 未在请求中，且未同时满足已加载与本地缓存时才发起请求
        if (!isRequesting && (!isLoaded || !isCached)) {
            Logger.logInfoTagged(LOG_TAG, "TopOn->【onAdRequest】,unitId = ${wrapper.unitId}")
            // Written only when absent, so a repeated request keeps the first timestamp and the
            // fill time covers the whole wait.
            if (!loadStartTimes.containsKey(wrapper.unitId)) {
                spinAndName()
                loadStartTimes[wrapper.unitId] = System.currentTimeMillis()
            }
            // Each request that passes the check is reported before its loader is built.
            EventTracker.reportRequest(wrapper.unitId, wrapper.adType.ordinal, "202")
            // block goes to createInsertAdLoader, which runs it before loadAd starts.
            val insertAdLoader = createInsertAdLoader(
                owner, configTopOn, autoLoad, block = block, callbackTopOn = {
                    onAdLoadSuccess {
                        // Marks the unit cached, so a later requestInsertAd with a non-empty SDK
                        // cache skips the request.
                        cachedLoadFlags[wrapper.unitId] = true
                        // The render clock starts at fill time. showInsertAd's render-failure
                        // callback measures from it.
                        renderStartTimes[wrapper.unitId] = System.currentTimeMillis()
                        // Fill time is measured from the stored load start to the render start
                        // just recorded, and the log prints it as seconds.
                        val loadedTime = CommonUtils.formatElapsedBetween(
                            loadStartTimes[wrapper.unitId],
                            renderStartTimes[wrapper.unitId],
                        )
                        // The load start is dropped so the next request starts a fresh
                        // measurement.
                        if (loadStartTimes.containsKey(wrapper.unitId)) {
                            loadStartTimes.remove(wrapper.unitId)
                        }
                        Logger.logInfoTagged(LOG_TAG, "TopOn->【InterstitialAd Loaded Suc】,填充耗时：${loadedTime}秒")
                        // The success report carries the network name of the first cached ad. It
                        // is sent only when the loader is assigned and its cache is non-empty.
                        topOnInsertAdLoader?.peekAdCaches()?.let { caches ->
                            Logger.logInfoTagged(LOG_TAG, "TopOn->请求成功，获取缓存信息$caches")
                            if (caches.isNotEmpty()) {
                                EventTracker.reportLoadSuccess(
                                    wrapper.unitId,
                                    wrapper.adType.ordinal,
                                    EventTracker.networkName(caches[0]),
                                    loadedTime,
                                )
                            }
                        }
                        // The wrapper's onReady runs before the caller's sucAction.
                        wrapper.onReady.invoke()
                        sucAction?.invoke()
                    }
                    onAdLoadFail {
                        // Failure time is measured from the load start, which is then removed so
                        // the next request times itself anew.
                        val failTime = CommonUtils.formatElapsedSince(loadStartTimes[wrapper.unitId])
                        if (loadStartTimes.containsKey(wrapper.unitId)) {
                            loadStartTimes.remove(wrapper.unitId)
                        }
                        Logger.logWarnTagged(
                            LOG_TAG,
                            "TopOn->【InterstitialAd Loaded Fail】,unitId = ${wrapper.unitId}" +
                                    ",填充失败耗时：${failTime}秒，code: ${it?.code},message: ${it?.desc}",
                        )
                        // The failure report is skipped when failedLoadFlags holds any entry for
                        // the unit, whatever its value. The log line above and the callbacks below
                        // still run.
                        if (!failedLoadFlags.containsKey(wrapper.unitId)) {
                            EventTracker.reportLoadFail(
                                wrapper.unitId,
                                wrapper.adType.ordinal,
                                it?.code ?: "",
                                it?.desc ?: "",
                                failTime,
                                "202",
                            )
                        }
                        // Order on failure: failAction, then onError with code and message, then
                        // onFinish only when showMode is 0.
                        failAction?.invoke()
                        wrapper.onError.invoke("onAdLoadFail      code: ${it?.code},message: ${it?.desc}")
                        if (wrapper.showMode == 0) {
                            wrapper.onFinish.invoke()
                        }
                    }
                },
            )
            chainedSimpleName()
            // The loader is already loading at this point, because createInsertAdLoader calls
            // loadAd before returning.
            topOnInsertAdLoader = insertAdLoader
            // Returns, so the immediate onReady and sucAction below run only on the skip path.
            // When a request is made, they come from the load-success callback instead.
            return
        }
        wrapper.onReady.invoke()
        sucAction?.invoke()
    }


    /**
     * 创建Banner广告
     */
    fun createBannerAd(
        owner: LifecycleOwner,
        configTopOn: NativeAdConfig,
        bannerContainer: NativeAdLayout? = null,
        renderTopOn: BaseNativeAdRenderer = DefaultNativeAdRenderer(),
        autoLoad: Boolean = false,
        callbackTopOn: NativeLoadBuilder.() -> Unit = {},
    ): NativeAdLoader {
        // 创建一个Banner广告加载器实例，并传入所有参数
        // 然后立即调用loadAd()开始加载广告
        val bannerLoader =
            NativeAdLoader(owner, configTopOn, bannerContainer, renderTopOn, callbackTopOn)

        // 创建广告实例并返回
        bannerLoader.loadAd(autoLoad)
        // Loading has already started with autoLoad, false by default. The caller keeps the
        // loader, and destroyBannerAd releases it.
        return bannerLoader
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd(
        owner: LifecycleOwner,
        configTopOn: SplashAdConfig,
        splashContainer: SplashAdLayout? = null,
        autoLoad: Boolean = false,
        sucAction: (() -> Unit)? = null,
        endAction: (() -> Unit) = {},
    ): SplashAdLoader? {
        // Stays null until the assignment after loadAd. The success callback's cache report and
        // the failure callback's retry check depend on it being set.
        var topOnSplashAdLoader: SplashAdLoader? = null
        // Starts the shared splash clock. showSplashAd writes the same field.
        splashRequestTime = System.currentTimeMillis()
        // 初始化上下文
        val context = if (owner is Fragment) {
            // The owner must be a Fragment attached to an activity or itself a Context. Any other
            // owner makes the cast in the else branch throw ClassCastException.
            owner.requireActivity()
        } else {
            (owner as Context).also { spinBriefly() }
        }

        // 无网络时直接结束
        if (!NetworkUtils.isConnected()) {
            twiceSimpleName()
            // With no network, endAction runs at once and null is returned without creating a
            // loader.
            endAction.invoke()
            return topOnSplashAdLoader
        }

        // 创建开屏广告请求实例
        val splashLoader = SplashAdLoader(owner, configTopOn, splashContainer) {
            onAdRequest {
                Logger.logInfoTagged(LOG_TAG, "TopOn->【RequestSplashAd】")
            }
            onAdLoadSuccess {
                splashLoadedTime = System.currentTimeMillis()
                // Fill time runs from the request to the load. The request clock then drops to 0.
                val loadedTime = CommonUtils.formatElapsedBetween(splashRequestTime, splashLoadedTime)
                splashRequestTime = 0L
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdLoadSuc】,usedTime = ${loadedTime}秒")
                // Load success is reported under configTopOn.placementId with the first cached
                // ad's network name, only when the cache is non-empty.
                topOnSplashAdLoader?.peekAdCaches()?.let { caches ->
                    // 上报填充成功
                    if (caches.isNotEmpty()) {
                        EventTracker.reportLoadSuccess(
                            configTopOn.placementId,
                            AdPosition.SPLASH.ordinal,
                            EventTracker.networkName(caches[0]),
                            loadedTime,
                        )
                    }
                }
                sucAction?.invoke()
            }
            onAdLoadFail {
                //埋点
                val loadedTime = CommonUtils.formatElapsedSince(splashRequestTime)
                // The clock resets before reporting, so a later failure without a new request
                // measures from 0.
                splashRequestTime = 0L
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdLoadFail】,usedTime = ${loadedTime}秒")
                // The failure is reported under AppConstants.AdUnitIds.splashId, whereas success
                // uses configTopOn.placementId.
                EventTracker.reportLoadFail(
                    AppConstants.AdUnitIds.splashId,
                    AdPosition.SPLASH.ordinal,
                    it?.code ?: "",
                    it?.desc ?: "",
                    loadedTime,
                    "202",
                )
                // 重试结束后执行结束回调
                if (topOnSplashAdLoader?.isRetryComplete() == true) {
                    // endAction runs only once the loader reports its retries complete. Earlier
                    // failures are only logged and reported.
                    Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdLoadFail】 isRetryComplete")
                    endAction.invoke()
                }
            }
        }
        twiceSimpleName()
        splashLoader.loadAd(autoLoad)
        twiceSimpleName()
        // Assigned after loadAd, then returned to the caller.
        topOnSplashAdLoader = splashLoader
        return splashLoader
    }



    /**
     * Shows a cached interstitial. The config sets autoShow only when showMode is 1 and always
     * sets autoRender.
     */
    fun showInsertAd(
        owner: LifecycleOwner,
        wrapper: InsertWrapper,
        adEndAction: (() -> Unit) = {},
    ) {
        // 创建默认配置
        val config = InsertAdConfig(
            placementId = wrapper.unitId,
            autoShow = (wrapper.showMode == 1),
            autoRender = true,
        )

        // Null until createInsertAdLoader returns. The render-failure report reads the cache
        // through it.
        var topOnInsertAdLoader: InsertLoader? = null

        // 获取缓存广告
        val adCaches = getInsertAdCaches(owner, wrapper.unitId)

        // 检查缓存是否为空
        if (adCaches.isNullOrEmpty()) {
            Logger.logInfoTagged(LOG_TAG, "TopOn->【getInsertAdCaches Empty】")
            // With an empty cache only adEndAction runs. No wrapper callback fires and no loader
            // is built.
            adEndAction.invoke() // 调用结束回调
            return
        }

        // 初始化上下文
        val context = if (owner is Fragment) owner.requireActivity() else owner as Context

        // Uses the default autoLoad of false and no block, so loading starts inside
        // createInsertAdLoader.
        topOnInsertAdLoader = createInsertAdLoader(
            owner, config, callbackTopOn = {
                onAdClick {
                    Logger.logInfoTagged(LOG_TAG, "TopOn->【InterstitialAd Clicked】 it = $it")
                    EventTracker.reportClick(
                        wrapper.unitId,
                        wrapper.adType.ordinal,
                        "202",
                        EventTracker.networkName(it),
                        true,
                    )
                }
                onAdClose {
                    // On close: the close is reported, event "100052" is tracked, then the
                    // wrapper's onClose and onFinish run, and adEndAction runs last.
                    Logger.logInfoTagged(LOG_TAG, "TopOn->【InterstitialAd Dismissed】, it = $it")
                    EventTracker.reportClose(
                        wrapper.unitId,
                        wrapper.adType.ordinal,
                        EventTracker.networkName(it),
                        "202",
                    )
                    EventTracker.trackEvent("100052", arrayOf())
                    wrapper.onClose.invoke()
                    wrapper.onFinish.invoke()
                    adEndAction.invoke() // 广告关闭时调用回调
                }
                onAdRenderSuccess {
                    Logger.logInfoTagged(LOG_TAG, "TopOn->【onAdRenderSuc】 unitId = ${config.placementId}")
                    // Render success only drops the render clock.
                    if (renderStartTimes.containsKey(wrapper.unitId)) {
                        renderStartTimes.remove(wrapper.unitId)
                    }
                }
                onAdRenderFail {
                    // 计算展现失败的耗时
                    val totalTime = CommonUtils.formatElapsedSince(renderStartTimes[wrapper.unitId])
                    // Elapsed time runs from the fill time stored by requestInsertAd, and the
                    // entry is then removed.
                    if (renderStartTimes.containsKey(wrapper.unitId)) {
                        renderStartTimes.remove(wrapper.unitId)
                    }

                    Logger.logWarnTagged(LOG_TAG, "TopOn->【onAdRenderFail】,填充>展现失败耗时：${totalTime}秒")

                    // The render failure is reported with empty code and message. It is sent only
                    // when failedLoadFlags has no entry for the unit, the loader is assigned and
                    // its cache is non-empty.
                    if (!failedLoadFlags.containsKey(wrapper.unitId)) {
                        topOnInsertAdLoader?.peekAdCaches()?.let { adCache ->
                            Logger.logInfoTagged(LOG_TAG, "TopOn->渲染失败，获取缓存信息$adCache")
                            if (adCache.isNotEmpty()) {
                                EventTracker.reportRenderFail(
                                    wrapper.unitId,
                                    wrapper.adType.ordinal,
                                    "",
                                    "",
                                    totalTime,
                                )
                            }
                        }
                    }

                    // After reporting, the wrapper's onRenderFail and onFinish run, then
                    // adEndAction.
                    wrapper.onRenderFail.invoke("topOnInsertAdLoader: 填充>展现失败耗时：${totalTime}秒")
                    wrapper.onFinish.invoke()
                    adEndAction.invoke() // 广告渲染失败时调用回调
                }
                onAdShow {
                    // The show report passes ecpm through toString, which gives the text "null"
                    // when the ad info is null. Revenue is reported only for non-null info.
                    Logger.logInfoTagged(LOG_TAG, "TopOn->【InterstitialAd onAdShow】 it = $it")
                    // 移除相关的标志
                    renderStartTimes.remove(wrapper.unitId)
                    // Removing the cached flag makes the next requestInsertAd for this unit
                    // request again, even if the SDK cache still holds ads.
                    cachedLoadFlags.remove(wrapper.unitId)

                    // 调用用户提供的逻辑
                    wrapper.onShow.invoke()

                    // 记录分析事件
                    EventTracker.reportShow(
                        wrapper.unitId,
                        wrapper.adType.ordinal,
                        EventTracker.networkName(it),
                        "202",
                        it?.ecpm.toString(),
                        it?.currency ?: "",
                    )

                    // 记录广告收入
                    it?.let { EventTracker.reportRevenue(it) }
                }
            },
        )
    }



    /**
     * Builds a splash loader from the slot with a 0 timeout and autoShow on, then returns it right
     * after loadAd. wrap.onFinish is invoked from load failure, close, click and render failure.
     */
    fun showSplashAd(owner: LifecycleOwner, wrap: AdSlot, splashContainer: SplashAdLayout? = null, endAction: () -> Unit = {}): SplashAdLoader {
        var topOnSplashAdLoader: SplashAdLoader? = null
        splashRequestTime = System.currentTimeMillis()
        val splashConfig = SplashAdConfig(
            placementId = wrap.unitId,
            splashTimeout = 0L,
            autoShow = true,
        )
        // Assigned at construction, before loadAd, so callbacks fired during loading can already
        // reach the loader.
        topOnSplashAdLoader = SplashAdLoader(owner, splashConfig, splashContainer) {
            onAdLoadFail {
                // With no ad to show, the splash flow ends as it does on a close.
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdLoadFail】 ${it.fullErrorInfo}")
                wrap.onFinish.invoke()
            }
            onAdClose {
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdClose】 jump2Main")
                EventTracker.reportClose(wrap.unitId, AdPosition.SPLASH.ordinal, EventTracker.networkName(it), "202")
                wrap.onFinish.invoke()
            }
            onAdClick {
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdClick】")
                // The click is reported with "201", where other reports in this object pass "202",
                // and then onFinish runs.
                EventTracker.reportClick(wrap.unitId, AdPosition.SPLASH.ordinal, "201", EventTracker.networkName(it), true)
                wrap.onFinish.invoke()
            }
            onAdRenderSuccess {
                // onReady fires on render success, not on load success.
                wrap.onReady.invoke()
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdRenderSuc】")
                splashLoadedTime = 0L
            }
            onAdRenderFail {
                CommonUtils.formatElapsedSince(splashLoadedTime)
                splashLoadedTime = 0L
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdRenderFail】")
                //启动页渲染失败直接处理错误
                wrap.onError.invoke("TopOn->【onSplashAdRenderFail】")
                // onError runs before onFinish. Event "40302" is logged only when the loader's
                // cache is non-empty.
                wrap.onFinish.invoke()
                topOnSplashAdLoader?.peekAdCaches()?.let {
                    if (it.isNotEmpty()) {
                        EventTracker.logEvent(
                            "40302",
                            arrayOf<Pair<String, Any>>(
                                "unit_id" to wrap.unitId,
                                "ad_type" to AdPosition.SPLASH.ordinal,
                            ),
                            true,
                        )
                    }
                }
            }
            onAdShow {
                //显示了则记录一下
                Logger.logInfoTagged(LOG_TAG, "TopOn->【onSplashAdShow】")
                // A shown splash resets the loaded clock, calls onShow, reports the show and
                // reports revenue only for non-null info.
                splashLoadedTime = 0L
                wrap.onShow.invoke()
                EventTracker.reportShow(
                    wrap.unitId,
                    AdPosition.SPLASH.ordinal,
                    EventTracker.networkName(it),
                    "202",
                    it?.ecpm.toString(),
                    it?.currency ?: "",
                )
                if (it != null) {
                    EventTracker.reportRevenue(it)
                }
            }
        }
        // 预先读取缓存
        topOnSplashAdLoader.peekAdCaches()
        // Results arrive only through the callbacks above, because the loader is returned as soon
        // as loading starts.
        topOnSplashAdLoader.loadAd(false)

        return topOnSplashAdLoader
    }


    fun createInsertAdLoader(
        owner: LifecycleOwner,
        configTopOn: InsertAdConfig,
        autoLoad:Boolean=false,
        block: InsertLoader.() -> Unit = {},
        callbackTopOn:AdCallbacks.() -> Unit = {},
    ): InsertLoader {
        // Callbacks are fixed at construction. The caller's block then runs on the loader before
        // loadAd.
        val TopOnbannerInsertAdLoader = InsertLoader(owner, configTopOn, callbackTopOn)
        TopOnbannerInsertAdLoader.let {
            twiceSimpleName()
            block.invoke(it)
        }
        // Loading starts here, so every caller gets a loader that is already loading.
        TopOnbannerInsertAdLoader.loadAd(autoLoad)
        return TopOnbannerInsertAdLoader
    }

    fun getInsertAdCaches(owner: LifecycleOwner,placementId:String):List<ATAdInfo>? {
        val config = InsertAdConfig(
            placementId = placementId,
        )
        // A new loader for the placement answers the cache query and is not kept. The result may
        // be null or empty.
        return InsertLoader(owner, config).getAdCaches(true)
    }


    fun getBannerAdCaches(owner: LifecycleOwner,placementId:String):List<ATAdInfo>? {
        // The banner cache query uses a config with both floor timeouts set to 0.
        val config = NativeAdConfig(
            placementId = placementId,
            highFloorTimeoutConfig=0,
            lowFloorTimeoutConfig=0,
        )
        twiceSimpleName()
        doubledSimpleName()
       return NativeAdLoader(owner, config).getAdCaches(true)
    }

    fun getSplashAdCaches(owner: LifecycleOwner,placementId:String):List<ATAdInfo>? {
        val config = SplashAdConfig(
            placementId = placementId,
        )
       // Same pattern as the interstitial query: a new splash loader answers and is not kept.
       return SplashAdLoader(owner, config).getAdCaches(true)
    }



    /**
     * 判断是否有任何广告正在显示
     */
    fun isAnyAdShowing(): Boolean {
        // Only the splash, interstitial and reward flags count. All three are logged before
        // returning.
        val isAnyAdShowing = isSplashAdShowing || isInsertAdShowing || isRewardAdShowing

        nestedSimpleName()
        Logger.logInfoTagged(
            LOG_TAG,
            "isSplashAdShowing:${this.isSplashAdShowing}" +
                    "  isInsertAdShowing:${this.isInsertAdShowing}" +
                    "  isRewardAdShowing:${this.isRewardAdShowing}",
        )
        return isAnyAdShowing
    }


    /**
     * 检查是否正在请求插屏广告
     */
    fun isInsertAdRequesting(owner: LifecycleOwner,placementId: String):Boolean{
        val config = InsertAdConfig(
            placementId = placementId,
        )
        // A new InsertLoader for the placement gives the answer. This object keeps no request
        // state of its own.
        return InsertLoader(owner,config).isRequesting()
    }

    /**
     * 判断Banner广告是否未在展示
     */
    fun isBannerAdIdle(bannerLoader: NativeAdLoader?):Boolean {
        // Null gives false. True only for a non-null loader that is not showing.
        return bannerLoader!=null && !bannerLoader.isShowing()
    }

    /**
     * 判断Banner广告是否准备好展示
     */
    fun isBannerAdReady(bannerLoader: NativeAdLoader?):Boolean {
        // Null gives false. Otherwise the loader's isReady decides.
        return bannerLoader!=null && bannerLoader.isReady()
    }

    // Returns the class's simple name repeated twice
    private fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun spinAndName() {
        for (i in 0 until 87) {
        }
        doubledSimpleName()
        doubledSimpleName()
    }

    // Returns the class's simple name repeated twice
    private fun twiceSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun chainedSimpleName(): String {
        twiceSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun nestedSimpleName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun spinBriefly() {
        for (i in 0 until 57) {
        }
    }
}
