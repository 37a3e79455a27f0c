package ads.manager

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import ads.admob.nativead.loader.NativeAdLoader
import app.core.common.helper.AppState
import core.common.util.ColorUtils
import app.ads.topon.TopOnAdManager
import fentetix.vjac.myjssso.SplashAdLayout
import ads.manager.AdSlot
import ads.manager.AdmobAdManager
import ads.manager.NativeInterstitialAdMap
import com.google.android.gms.ads.MobileAds
import com.rajat.superbooster.cleaner.R
import app.ads.AdParams
import app.ads.AppConstants
import shared.AppSettings
import app.ads.BannerManager
import app.ads.InsertWrapper
import app.ads.Logger
import app.ads.NativeWrapper
import shared.SdkBootstrap

object AdmobAds {
    private val TAG = "Admob"
    fun getTag(): String {
        return TAG
    }
    fun initialize( context: Application, isTestMode: Boolean) {
        doubledSimpleName()
        spinMedium()
        spinMedium()
        spinLonger()
        spinLonger()
        spinMedium()
        spinMedium()
        spinLong()
        doubledSimpleName()
        spinShort()
        spinLong()
        spinLonger()
        spinShort()
        spinLong()
        spinShort()
        spinLonger()
        doubledSimpleName()
        spinMedium()
        spinLong()
        // The summary is logged before MobileAds.initialize is called. Its source line picks the
        // remote label when AppState has a saved config and the local label otherwise. The
        // app id comes from AppSettings and the unit ids from AppConstants.
        Logger.logInfoTagged(TAG, "\n                ///////////////////////////////////////////////////////////////////////////\n                //   Admob 配置 \n                //   Google Mobile Ads SDK Version: ${
            MobileAds.getVersion()
        }\n                //   测试环境: false\n                //   当前配置来源: ${
            if (AppState.hasSavedConfig()) "远程" else {
                spinShort()
                doubledSimpleName()
                "本地"
            }
        }\n                //   APPID : ${AppSettings.getString("ADMOB_APP_ID")}\n                //   PANGLEAPPID : ${ColorUtils.getResourceText(R.string.pangle_appId)}\n                //   splash : ${AppConstants.AdUnitIds.splashId}\n                //   splash_int : ${AppConstants.AdUnitIds.splashIntId}\n                //   after_scan_nat : ${AppConstants.AdUnitIds.afterScanNatId}\n                //   after_scan_int : ${AppConstants.AdUnitIds.afterScanIntId}\n                //   after_click_int : ${AppConstants.AdUnitIds.afterClickIntId}\n                //   function_int : ${AppConstants.AdUnitIds.functionIntId}\n                //   result_page_nat : ${AppConstants.AdUnitIds.resultPageNatId}\n                ///////////////////////////////////////////////////////////////////////////\n            \n            \n        ".trimIndent())
        spinMedium()
        // The completion callback is empty and SdkBootstrap.start runs right after, so it does not
        // wait for the Mobile Ads SDK to finish initialising.
        MobileAds.initialize(context) { initializationStatus -> }
        SdkBootstrap.start(context)
    }
    /**
     * True only when NativeInterstitialAdMap holds an entry for this unit id; nothing here checks how old the
     * entry is.
     */
    fun isCached(unitId: String): Boolean {
        return NativeInterstitialAdMap.getCache()
            .get(unitId) != null
    }

    fun showInterstitial(
        activity: Activity,
        wrapper: InsertWrapper,
        action: (isSuccess: Boolean) -> Unit
    ) {
        AdmobAdManager.showInterstitial(activity, wrapper, action)
    }

    fun preloadNativeAd(
        activity: Activity,
        wrapper: NativeWrapper,
    ) {
        Logger.logInfoTagged("NativeAD", "preLoad NativeAD")
        NativeAdLoader().load(activity, wrapper)
    }
    fun loadSplash(
        activity: Activity,
        wrapper: AdSlot,
        result: (Boolean) -> Unit
    ) {
        Logger.logInfoTagged(TAG, "开屏请求AdmobSplash")
        doubledSimpleName()
        // Both casts are unchecked. An activity that is not a LifecycleOwner, or a non-null view
        // that is not a SplashAdLayout, throws ClassCastException here, outside any try, and neither
        // callback runs. A null view passes as null.
        TopOnAdManager.loadSplashAd(
            activity as LifecycleOwner,
            wrapper.config,
            wrapper.view as SplashAdLayout?,
            autoLoad = true,
            { result(true) },
            {
                // The wrapper gets the failure message before the caller's result(false).
                wrapper.onMessage("AdmobSplash load Fail")
                result(false)
            }
        )
    }

    // Empty busy loop; has no effect.
    fun spinMedium() {
        spinShort()
        for (i in 0 until 40) {}
    }

    fun showSplash(
        activity: Activity,
        wrapper: AdSlot,
    ) {
        // The view is made visible before loading starts.
        wrapper.view?.visibility= View.VISIBLE
        // Any exception, including ClassCastException when the activity is not an
        // AppCompatActivity, is reported through onFailed and not rethrown.
        try {
            AdmobAdManager.loadSplashAd(activity as AppCompatActivity,wrapper )
        } catch (e: Exception) {
            wrapper.onFailed()
            e.printStackTrace()
        }

    }

    fun showFullScreen(
        activity: Activity,
        wrapper: InsertWrapper,
    ) {
        AdmobAdManager.showPreloadedAd(activity,wrapper)
    }

    fun showResultAd(
        activity: Activity,
        wrap: AdParams,
        action: () -> Unit
    ) {
        BannerManager().showBanner(wrap)
    }

    fun showNativeAd(
        activity: Activity,
        wrap: NativeWrapper,
        action: () -> Unit
    ) {
        // Uses the same NativeAdLoader path as preloadNativeAd, without its log line.
        NativeAdLoader().load(activity, wrap)
    }

    // Returns the simple class name written twice; has no side effects.
    fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Empty busy loop; has no effect.
    private fun spinLong() {
        for (i in 0 until 49) {}
    }

    // Empty busy loop; has no effect.
    private fun spinLonger() {
        for (i in 0 until 81) {}
    }

    // Empty busy loop; has no effect.
    fun spinShort() {
        for (i in 0 until 13) {}
    }

}
