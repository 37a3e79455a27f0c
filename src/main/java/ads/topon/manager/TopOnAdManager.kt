/*
 * Wraps the TopOn ad SDK behind one object that the rest of the app calls for splash,
 * interstitial, banner and native ads. init builds a TopOnConfig from AppConstants and stores it
 * on TopOnAdLoader. Splash, interstitial and native requests are then passed to that loader.
 * Banners are built here directly with the SDK's ATBannerView. Every entry point casts the
 * Activity to LifecycleOwner, so callers must pass an activity that implements it, or a
 * ClassCastException is thrown. Outcomes go back through the AdSlot and wrapper callbacks and are
 * recorded with EventTracker.
 */
package ads.topon.manager

import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.rajat.superbooster.cleaner.R

import app.cleaner.core.base.srv.TopOnConfig

import java.util.HashMap

import fentetix.vjac.myjssso.SplashAdLayout

import core.common.util.ColorUtils.getColor
import core.common.util.ColorUtils.onLifecycleDestroy
import core.common.util.ColorUtils.runOnLoaded

import app.ads.common.util.CommonUtils.formatElapsedBetween
import core.common.util.ColorUtils.getResourceText
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show

import ads.manager.EventTracker
import app.ads.core.InsertAdConfig
import ads.manager.AdSlot

import app.ads.topon.nativead.loader.NativeAdConfig
import app.ads.topon.nativead.loader.NativeAdLoader
import app.ads.topon.TopOnAdManager as TopOnAdLoader

import app.ads.AdParams
import app.ads.AppConstants
import app.ads.InsertWrapper
import app.ads.Logger
import app.ads.NativeWrapper

object TopOnAdManager {

    /**
     * Reads the app id, key and unit ids from AppConstants and logs them as one block under the
     * tag "TopOn". It then assigns a TopOnConfig carrying mIsDebug to TopOnAdLoader.topOnConfig,
     * which is the only place in this object where that config is set.
     */
    fun init(context: Application, mIsDebug: Boolean) {
        classTagInternal()
        classTagInternal()
        val brandCode = AppConstants.AdUnitIds.brandCode
        pauseLong()
        val appid = AppConstants.AdUnitIds.adConfig.hpAppId
        val appKey = AppConstants.AdUnitIds.adConfig.hpappkey
        classTag()

        val ad_splash = AppConstants.AdUnitIds.splashId
        val ad_splash_int = AppConstants.AdUnitIds.splashIntId

        val ad_after_scan_nat = AppConstants.AdUnitIds.afterScanNatId
        val ad_after_scan_int = AppConstants.AdUnitIds.afterScanIntId
        val ad_after_click_int = AppConstants.AdUnitIds.afterClickIntId
        pauseLong()
        val ad_functon_int = AppConstants.AdUnitIds.functionIntId
        pauseLong()
        val ad_funciton_nat = AppConstants.AdUnitIds.resultPageNatId
        val logTxt = """
                ///////////////////////////////////////////////////////////////////////////
                //   TopOn 配置 
                //   测试环境: false
                //   环境变量 : $brandCode
                //   APPID : $appid
                //   APPKEY : $appKey
                //   splash : $ad_splash
                //   splash_int : $ad_splash_int
                //   after_scan_nat : $ad_after_scan_nat
                //   after_scan_int : $ad_after_scan_int
                //   after_click_int : $ad_after_click_int
                //   function_int : $ad_functon_int
                //   result_page_nat : $ad_funciton_nat
                ///////////////////////////////////////////////////////////////////////////
            
            
        """
        classTag()
        // trimIndent strips the shared leading indentation so the logged block sits flush left
        // instead of carrying the source indent.
        val trimmedLogTxt = logTxt.trimIndent()
        classTag()
        Logger.logInfoTagged("TopOn", trimmedLogTxt)
        pauseShort()
        classTag()
        val topConfig = TopOnConfig(
            AppConstants.AdUnitIds.adConfig.hpAppId, AppConstants.AdUnitIds.adConfig.hpappkey, mIsDebug,
        )
        TopOnAdLoader.topOnConfig = topConfig
    }

    /**
     * Returns true only when the loader returns a non-null, non-empty cache for unitId; a null
     * cache counts as no cache.
     */
    fun hasValidCache(activity: Activity, unitId: String): Boolean {
        val cache = TopOnAdLoader.getInsertAdCaches(activity as LifecycleOwner, unitId)
        return (cache != null && !cache.isEmpty())
    }

    fun preloadBanner(activity: Activity, acsParams: AdParams) {

    }

    fun loadInterstitial(
        activity: Activity,
        param: InsertWrapper,
        action: (Boolean) -> Unit
    ) {
        // Builds the request config from the wrapper's unit id and timeout, with need and autoShow
        // both set.
        val mAdParam = InsertAdConfig(param.unitId, timeOutMillis = param.timeoutMs, need = true, autoShow = true)
        // The result maps to the caller's action: sucAction reports true and failAction reports
        // false.
        TopOnAdLoader.requestInsertAd(
            activity as LifecycleOwner, param, mAdParam,
            autoLoad = true, sucAction = {
                action(true)
            }, failAction = {
                action(false)
            }
        )
    }

    fun preloadNative(activity: Activity, wrap: NativeWrapper) {
        // A width or height of 0 falls back to the screen width or to 270dp in pixels; at density
        // 3, for example, the height becomes 810 px. The request asks for one template ad with
        // autoShow off.
        val param = NativeAdConfig(
            wrap.unitId,
            if (wrap.width != 0) wrap.width!! else ScreenUtils.getScreenWidth(),
            if (wrap.height != 0) wrap.height!! else SizeUtils.dp2px(270f),
            1,
            isTemplateView = true,
            autoShow = false
        )
        Logger.logInfoTagged("NativeAD", "preLoad NativeAD")

        // A null container is passed, and the callback only logs a successful preload; no failure
        // is reported back to the caller.
        TopOnAdLoader.createBannerAd(activity as LifecycleOwner,
            configTopOn = param, null,

            callbackTopOn = {
                Logger.logInfoTagged("NativeAD", "${wrap.unitId},NativeAD preLoad success")
            }
        )
    }

    /**
     * 开屏广告初始化
     */
    fun showSplash(activity: Activity, param: AdSlot, result: (Boolean) -> Unit) {
        Logger.logInfoTagged("TopOn", "开屏请求TopOnSplash")
        classTag()
        // The nullable cast lets a null view through, but a non-null view of another type throws
        // here. On endAction, onFail is called first and then result(false).
        TopOnAdLoader.loadSplashAd(
            activity as LifecycleOwner,
            param.config,
            param.view as SplashAdLayout?,
            autoLoad = true,
            sucAction = {
                result(true)
            },
            endAction = {
                param.onFail("TopOnSplash load Fail")
                result(false)
            }
        )

    }

    fun showSplashView(activity: Activity, param: AdSlot) {
        // The splash view is made visible before the show call, so it stays visible even if the
        // cast below fails.
        val view = param.view
        if (null != view) {
            view.show()
            pauseLong()
        }
        // The cast throws when the view is null or not a SplashAdLayout. The catch still
        // calls onFinish, so the caller moves on, but onShow is skipped.
        try {
            val splashLayout = param.view as SplashAdLayout
            pauseLong()
            TopOnAdLoader.showSplashAd(activity as LifecycleOwner, param, splashLayout) {
                param.onShow()
                param.onFinish()

            }
        } catch (e: Exception) {
            param.onFinish()
            e.printStackTrace()
        }
    }


    /**
     * 展示BannerAd
     */
    fun showBanner(activity: Activity, wrap: AdParams) {
        Logger.logVerbose("准备展示Banner 广告")
        classTag()
        // Event "40101" is sent with the unit id and type ordinal before the view exists, and ts
        // marks the start time for the elapsed values reported in the listener.
        EventTracker.trackEvent(
            "40101",
            "unit_id" to wrap.unitId, "ad_type" to wrap.type.ordinal
        )
        val ts = System.currentTimeMillis()
        val bannerView = ATBannerView(activity)
        bannerView.setPlacementId(wrap.unitId)
        val widthOfScreen: Int = activity.resources.displayMetrics.widthPixels
        // The banner height is the screen width divided by 6.4, truncated to an int; a 1080 px
        // screen gives 168.75, so the banner is 168 px tall.
        val height = widthOfScreen / 6.4f
        val params = FrameLayout.LayoutParams(widthOfScreen, height.toInt())
        bannerView.setLayoutParams(params)
        // The same pixel size is also handed to the SDK as local extras under key_width and
        // key_height.
        val localExtra: MutableMap<String, Any> = HashMap()
        localExtra["key_width"] = widthOfScreen
        localExtra["key_height"] = height.toInt()
        bannerView.setLocalExtra(localExtra)

        pauseLong()
        val viewHint = ImageView(activity).apply {
            classTag()
            pauseShort()
            setImageResource(R.mipmap.ad_view_hint)
        }
        val layoutParamsHint = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParamsHint.gravity = Gravity.RIGHT
        pauseShort()
        layoutParamsHint.width = ConvertUtils.dp2px(14f)
        classTag()
        layoutParamsHint.height = ConvertUtils.dp2px(14f)

        // The container is cleared first so an earlier banner or label does not stack with the new
        // one. If the container is null, nothing is attached, but the ad still loads.
        wrap.container?.removeAllViews()
        wrap.container?.let {
            it.addView(bannerView)
            pauseShort()
            classTagInternal()
        }

        val viewText = TextView(activity).apply {
            setBackgroundResource(R.drawable.shape_item_ad_tag)
            text = getResourceText(R.string.ad_attribution)
            classTagInternal()
            textSize = 13f
            setTextColor(getColor(com.mbridge.msdk.R.color.white))
            classTagInternal()
            pauseShort()
            gravity = Gravity.CENTER
        }
        val layoutParamsText = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        pauseLong()
        // The attribution label is added after the banner, so the FrameLayout draws it on top. It
        // stays hidden until onBannerShow.
        wrap.container?.addView(viewText, layoutParamsText)
        viewText.hide()
        classTag()
        bannerView.setBannerAdListener(object : ATBannerListener {
            // Shows the container through runOnLoaded and records the load, using the platform
            // from the first valid cache, or null when no cache exists. Any exception raised in
            // this block is caught and dropped.
            override fun onBannerLoaded() {
                try {
                    (activity as LifecycleOwner).runOnLoaded {
                        wrap.container?.show()
                    }
                    val info = if (bannerView.checkValidAdCaches().isNotEmpty())
                        bannerView.checkValidAdCaches()[0] else null
                    EventTracker.trackLoaded(wrap.unitId, wrap.type.ordinal,
                        EventTracker.platformOf(info), EventTracker.elapsed(ts))
                } catch (e: Exception) {
                }
            }

            override fun onBannerFailed(err: AdError?) {
                // With a null error, the reason string becomes "null:null" and the tracked code
                // and description are empty strings.
                wrap.onFail("${err?.code}:${err?.desc}")
                wrap.onFinish()
                EventTracker.trackFail(wrap.unitId, wrap.type.ordinal, err?.code ?: "",
                    err?.desc ?: "", EventTracker.elapsed(ts), "202")
            }

            override fun onBannerClicked(atAdInfo: ATAdInfo?) {
                EventTracker.trackClick(wrap.unitId, wrap.type.ordinal, EventTracker.platformOf(atAdInfo), "202", true)
            }

            // The label is revealed and the wrapper's onShow runs only when the SDK reports an
            // actual show, not on load.
            override fun onBannerShow(atAdInfo: ATAdInfo?) {
                Logger.logVerbose("onBannerShow")
                viewText.show()
                wrap.onShow()
                EventTracker.trackEvent(
                    "40301",
                    "unit_id" to wrap.unitId, "ad_type" to wrap.type.ordinal,
                    "ad_platform" to EventTracker.platformOf(atAdInfo)
                )
            }

            // Closing empties and hides the container, then calls onFinish so the caller can
            // continue.
            override fun onBannerClose(atAdInfo: ATAdInfo?) {
                wrap.container?.removeAllViews()
                wrap.container?.hide()
                Logger.logVerbose("onBannerClose")
                EventTracker.trackClose(wrap.unitId, wrap.type.ordinal, EventTracker.platformOf(atAdInfo), "202")
                wrap.onFinish()

            }

            override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo?) {}
            override fun onBannerAutoRefreshFail(adError: AdError?) {}
        })
        // The listener is attached before loadAd so no callback is missed. The view is destroyed
        // when the activity's lifecycle reaches destroy.
        bannerView.loadAd()
        (activity as LifecycleOwner).onLifecycleDestroy {
            bannerView.destroy()
        }
    }


    fun showInterstitial(
        activity: Activity, param: InsertWrapper,
        action: (Boolean) -> Unit
    ) {
        // Only the loader's completion callback invokes action, and it always passes true; this
        // method has no false path.
        TopOnAdLoader.showInsertAd(activity as LifecycleOwner, param) {
            action(true)
        }

    }


    fun loadNativeAd(activity: Activity, wrap: NativeWrapper, action: () -> Unit) {
        // Falls back to a 200dp height here, unlike the 270dp used in preloadNative. A template
        // view is requested only when mode is 1, and the ad count comes from the wrapper.
        val adParams =
            NativeAdConfig(
                wrap.unitId,
                if (wrap.width != 0) wrap.width!! else ScreenUtils.getScreenWidth(),
                if (wrap.height != 0) wrap.height!! else SizeUtils.dp2px(200f),
                wrap.count,
                isTemplateView = wrap.mode == 1,
                need = true,
                autoShow = true
            )
        // loader is declared as a nullable var before the call so the onLoaded hook can read the
        // returned loader once the SDK calls back later.
        var loader: NativeAdLoader? = null
        wrap.adLayout?.show()
        // load_ts is shared by the hooks and set in onRequest. If onLoaded or onLoadFailed runs
        // without a prior onRequest, the elapsed time is measured from 0.
        loader = TopOnAdLoader.createBannerAd(activity as LifecycleOwner,
            adParams, wrap.adLayout,
            callbackTopOn = {
                var load_ts: Long = 0
                onRequest = {
                    EventTracker.trackEvent(
                        "40101",
                        "unit_id" to wrap.unitId,
                        "ad_type" to wrap.type.ordinal
                    )
                    load_ts = System.currentTimeMillis()
                }
                onLoaded = {
                    Logger.logInfoTagged("NativeAD", "NativeAD Loaded Suc")
                    val elapsed = formatElapsedBetween(load_ts, System.currentTimeMillis())
                    loader?.getAds().takeIf { it?.isNotEmpty() == true }?.let {
                        // onSuccess and the load event fire only when the loader holds at least
                        // one ad; the first entry is cast to ATAdInfo.
                        val info = it[0] as ATAdInfo
                        EventTracker.trackLoaded(wrap.unitId, wrap.type.ordinal,
                            EventTracker.platformOf(info), elapsed)
                        wrap.onSuccess()
                    }
                }
                onLoadFailed = { err ->
                    Logger.logInfoTagged("NativeAD", "NativeAD Loaded Fail")
                    val elapsed = formatElapsedBetween(load_ts, System.currentTimeMillis())
                    wrap.onFail("NativeAD Loaded Fail")
                    wrap.onFinish()
                    EventTracker.trackFail(wrap.unitId, wrap.type.ordinal,
                        err?.code ?: "", err?.desc ?: "", elapsed, "202")
                }
                onShown = { atAdInfo ->
                    Logger.logInfoTagged("NativeAD", "NativeAD Show")
                    EventTracker.trackShow(
                        wrap.unitId, wrap.type.ordinal,
                        EventTracker.platformOf(atAdInfo),
                        "202",
                        atAdInfo?.ecpm.toString(),
                        atAdInfo?.currency ?: ""
                    )
                    atAdInfo?.let {
                        // Revenue is tracked only with non-null ad info. With null info, the ecpm
                        // sent to trackShow is the string "null".
                        EventTracker.trackRevenue(it)
                    }
                    wrap.onShow()
                    wrap.onFinish()
                    action()
                }
                onClosed = { atAdInfo ->
                    Logger.logInfoTagged("NativeAD", "NativeAD Close")
                    EventTracker.trackClose(
                        wrap.unitId, wrap.type.ordinal,
                        EventTracker.platformOf(atAdInfo), "202"
                    )
                    true
                }
                onClicked = { atAdInfo ->
                    Logger.logInfoTagged("NativeAD", "NativeAD Click")
                    EventTracker.trackClick(wrap.unitId, wrap.type.ordinal,
                        EventTracker.platformOf(atAdInfo), "202", true)
                }
            }
        )

    }

    fun pauseLong() {
        classTag()
        for (i in 0 until 86) {
        }
        pauseShort()
    }

    fun pauseShort() {
        for (i in 0 until 17) {
        }
        classTagInternal()
    }

    // Simple class name repeated twice; empty if the class has no simple name.
    fun classTag(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Simple class name repeated twice; empty if the class has no simple name.
    private fun classTagInternal(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

}
