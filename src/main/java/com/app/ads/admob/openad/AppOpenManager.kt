package com.app.ads.admob.openad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import ads.manager.AdPosition
import ads.manager.AdSlot
import ads.manager.EventTracker
import core.common.util.ColorUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import common.AdFullScreenCallback
import app.ads.Logger
import java.util.Date

class AppOpenManager {
    private var appOpenAd: AppOpenAd? = null
    private var loading = false
    var showing = false

    private var loadTimeMillis: Long = 0

    private var retryCount = 0

    val tag = "AppOpenManager"

    /**
     * 检查广告是否有效，4小时内的都是有效的
     */
    private fun isFresh(numHours: Long): Boolean {
        // Age since the last load; with isFresh(4) the limit is 4 × 3,600,000 = 14,400,000 ms, so
        // an ad loaded 5 hours ago is stale.
        val dateDifference: Long = Date().time - loadTimeMillis
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown.  */
    private fun isAdAvailable(): Boolean {
        // A stale ad counts as unavailable, so showAd loads a new one instead of showing it.
        return appOpenAd != null && isFresh(4)
    }

    fun loadAd(context: Activity, wrap: AdSlot) {
        // Cleared by the lifecycle observer; both load callbacks check it so nothing is shown or
        // retried once it is false.
        var life = true
        ColorUtils.onLifecycleDestroy(context as LifecycleOwner) {
            life = false
        }

        EventTracker.logAdRequest(wrap.adUnitId(),AdPosition.SPLASH.ordinal,"201")
        loading = true

        val request = AdRequest.Builder().build()
        val startTime = System.currentTimeMillis() // 记录开始加载广告的时间
        /**
         * Load an ad.
         *
         * @param context the context of the activity that loads the ad
         * @param adUnitId the ad unit ID
         * @param adRequest the ad request
         * @param orientation the device orientation
         * @param loadCallback the callback that handles load events
         */
        AppOpenAd.load(context, wrap.adUnitId(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                EventTracker.logLoaded(wrap.adUnitId(),AdPosition.SPLASH.ordinal,EventTracker.adInfo(ad),EventTracker.loadDuration(startTime))
                appOpenAd = ad
                loading = false
                // Starts the freshness window used by isAdAvailable.
                loadTimeMillis = Date().time
                ad.setOnPaidEventListener {adValue: AdValue ->
                    Logger.logVerboseTagged("AdSlot", "###  Admob -> [货币代码] ${adValue.currencyCode},[精度]  ${adValue.precisionType},[价值] ${adValue.valueMicros}")
                    EventTracker.logPaidEvent(wrap.adUnitId(), wrap.adType().ordinal, EventTracker.valueInfo(adValue), "201", adValue.valueMicros.toString(), adValue.currencyCode)
                    EventTracker.reportRevenue(adValue)
                }

                if (life){
                    Logger.logVerboseTagged("AdSlot", "OpenAd was loaded.")
                    wrap.onShow()
                    // The callback is attached before show so that full-screen events reach the
                    // wrapper.
                    ad.fullScreenContentCallback = AdFullScreenCallback(wrap,System.currentTimeMillis(),ad)
                    // An app-open ad shows once, so a shown one is not kept for a later showAd.
                    appOpenAd = null
                    ad.show(context)
                }else{
                    // The loaded ad stays in appOpenAd, so a later showAd within 4 hours can show
                    // it without loading again.
                    EventTracker.logLoadResult(wrap.adUnitId(), AdPosition.SPLASH.ordinal, 2, "201")
                    Logger.logDebugTagged("AdSlot", wrap.adUnitId()+ ",AppOpenAd did not load")
                    wrap.onFailed("OpenAd did not load")
                    wrap.onDone()
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loading = false
                Logger.logVerboseTagged(tag, "OpenAd，加载失败   onAdFailedToLoad: ${loadAdError.message}")
                val errorInfo = "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                EventTracker.logLoadFailed(wrap.adUnitId(), AdPosition.SPLASH.ordinal, loadAdError.code, loadAdError.message, EventTracker.loadDuration(startTime), "201")
                Logger.logDebugTagged("AdSlot",errorInfo)
                //retry
                if (retryCount<wrap.state && life){
                    showAd(context,wrap)
                    retryCount++
                }else{
                    wrap.onFailed("onAdFailedToLoad:  $errorInfo")
                    wrap.onDone()
                }
            }
        })
    }

    /** Shows the ad if one isn't already showing. */
    fun showAd(activity: Activity, warp: AdSlot) {
        // If the app open ad is already showing, do not show the ad again.
        if (showing) {
            Logger.logVerboseTagged(tag, "The app open ad is already showing.")
            return
        }

        // If the app open ad is not available yet, load it
        if (!isAdAvailable()) {
            Logger.logVerboseTagged(tag, "OpenAd没有准备就绪")
            loadAd(activity, warp)
            return
        }
        Logger.logVerboseTagged(tag, "准备显示OpenAd")
        // Set before show so that a second showAd call returns early instead of showing again.
        showing = true
        appOpenAd!!.show(activity)
    }
}
