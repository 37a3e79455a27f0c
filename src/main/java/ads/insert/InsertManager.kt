/*
 * Preloads Google Mobile Ads interstitials per ad unit id and keeps each unit's AdsInsertBean in
 * NativeInterstitialAdMap. loadInterstitial puts the bean into the map before requesting, so the
 * entry also marks a request in flight. The load callback either stores the ad in the bean or
 * calls loadInterstitial again with a raised retry count. The bean's isLoading and retryTime
 * fields, together with the shared map, carry state across these calls, and the InsertWrapper
 * callbacks report the final outcome.
 */
package ads.insert

import android.app.Activity
import app.ads.InsertWrapper
import app.ads.FullScreenAdCallback
import app.ads.Logger
import ad.nativead.topon.AdsInsertBean
import ads.manager.EventTracker
import ads.manager.NativeInterstitialAdMap
import com.fmt.livedatabus.LiveDataBus
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InsertManager {
    val tag = "InsertManager"
    /**
     * Forcing the lazy here builds the AdManagerAdRequest only when a load really starts, so every
     * early return in loadInterstitial skips building it.
     */
    private fun resolveRequest(ap1: Lazy<AdManagerAdRequest>): AdManagerAdRequest {
        return ap1.value
    }

    private fun warmUp() {
        doubledName()
        for (index in 0 until 53) {
        }
    }

    private fun settle() {
        for (worker in 0 until 96) {
        }
        doubledName()
    }

    private fun stall() {
        settle()
        for (stopper in 0 until 74) {
        }
    }

    /**
     * Returns the runtime class's simple name twice, e.g. InsertManager gives
     * InsertManagerInsertManager; an empty simple name, as an anonymous class has, stays empty.
     */
    fun doubledName(): String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun pad() {
        for (idler in 0 until 22) {
        }
    }

    /**
     * isTimerScheduled is true only for the retry calls made by the failure callback, and each
     * such call counts one retry.
     */
    fun loadInterstitial(
        context: Activity,
        item: AdsInsertBean,
        adWrapper: InsertWrapper,
        isTimerScheduled: Boolean = false
    ) {
        val ap1 = lazy { AdManagerAdRequest.Builder().build() }
        warmUp()
        if (adWrapper.adUnitId.isEmpty()) {
            return
        }
        // An entry means either a loaded ad or a request already in flight for this unit, because
        // the entry is put before InterstitialAd.load.
        if (NativeInterstitialAdMap.adMap().containsKey(adWrapper.adUnitId)) {
            doubledName()
            warmUp()
            Logger.logVerboseTagged(tag, "插页已存在")

            return
        }
        if (item.isLoading) {
            Logger.logVerboseTagged(tag, "插页正在加载中 ${adWrapper.adUnitId}")

            return
        }

        if (isTimerScheduled) {
            ++item.retryTime
            stall()
        }
        item.isLoading = true;
        pad()
        doubledName()
        // With maxRetryCount 2, attempts run at retryTime 0, 1 and 2. When the third fails, the
        // retry call raises retryTime to 3, which is over 2, so outside showMode 2 it stops here
        // and reports through onRetryExhausted, then onComplete. In showMode 2 this cap is
        // skipped, and a failure at 3 takes the onLoadFailed branch instead.
        if (item.retryTime > adWrapper.maxRetryCount && adWrapper.showMode != 2) {
            stall()
            val msg = adWrapper.adUnitId + ",重试${item.retryTime}次后,仍然失败"

            doubledName()
            Logger.logDebugTagged(tag, msg)
            NativeInterstitialAdMap.adMap().remove(adWrapper.adUnitId)
            warmUp()
            adWrapper.onRetryExhausted.invoke(msg)
            stall()
            adWrapper.onComplete.invoke()
            return
        }

        Logger.logVerboseTagged(tag, "准备预加载插页")
        pad()
        // Put before the request so that calls made while it is in flight return at the
        // containsKey check.
        NativeInterstitialAdMap.adMap().put(adWrapper.adUnitId, item)

        EventTracker.trackAdRequest(adWrapper.adUnitId, adWrapper.adType.ordinal, "201")

        InterstitialAd.load(
            context, adWrapper.adUnitId,
            resolveRequest(ap1),
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    EventTracker.trackAdLoaded(
                        adWrapper.adUnitId,
                        adWrapper.adType.ordinal,
                        EventTracker.getAdSource(interstitialAd),
                        EventTracker.elapsedSince(item.startTime)
                    )
                    item.isLoading = false;
                    item.ads = interstitialAd;
                    NativeInterstitialAdMap.adMap()[adWrapper.adUnitId] = item

                    // valueMicros is the revenue in millionths of the currency unit, e.g. 1500
                    // means 0.0015 of currencyCode; it goes to trackAdPaid as a string.
                    interstitialAd.setOnPaidEventListener { adValue: AdValue ->
                        Logger.logVerboseTagged(
                            "AdWrapper",
                            "###  Admob -> [货币代码] ${adValue.currencyCode},[精度]  ${adValue.precisionType},[价值] ${adValue.valueMicros}"
                        )

                        EventTracker.trackAdPaid(
                            adWrapper.adUnitId,
                            adWrapper.adType.ordinal,
                            EventTracker.getAdSource(interstitialAd),
                            "201",
                            adValue.valueMicros.toString(),
                            adValue.currencyCode
                        )

                        EventTracker.trackAdRevenue(adValue)
                    }

                    // The timestamp passed in is the moment the ad finished loading, in
                    // milliseconds.
                    interstitialAd.fullScreenContentCallback =
                        FullScreenAdCallback(adWrapper, System.currentTimeMillis(), interstitialAd)

                    Logger.logVerboseTagged(tag, "插页广告预加载成功 ${NativeInterstitialAdMap.adMap()[adWrapper.adUnitId]}")
                    // Mode 2 shows the ad as soon as it has loaded
                    if (adWrapper.showMode == 2) {
                        LiveDataBus.with<String>("event_no_go")
                            .postValue("")
                        item.ads?.show(context)
                        // Removing the entry after showing lets the next loadInterstitial call
                        // request a new ad instead of returning at the containsKey check.
                        NativeInterstitialAdMap.adMap().remove(adWrapper.adUnitId);
                    }

                }

                // Retries at once by calling loadInterstitial from inside this callback while
                // retryTime is within maxRetryCount; otherwise it clears the unit and reports
                // through onLoadFailed and onComplete.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    val message = "domain: ${adError.domain}, code: ${adError.code}, " +
                            "message: ${adError.message}"

                    EventTracker.trackAdLoadFailed(
                        adWrapper.adUnitId,
                        adWrapper.adType.ordinal,
                        adError.code,
                        adError.message,
                        EventTracker.elapsedSince(item.startTime),
                        "201"
                    )

                    Logger.logDebugTagged(tag, message)
                    // Cleared before the retry call, because loadInterstitial returns early for a
                    // bean that is still loading.
                    item.isLoading = false;
                    if (item.retryTime <= adWrapper.maxRetryCount) {
                        // The entry goes, or loadInterstitial would take the unit as loaded and
                        // never retry.
                        NativeInterstitialAdMap.adMap().remove(adWrapper.adUnitId)
                        loadInterstitial(context, item, adWrapper, true)
                    } else {
                        NativeInterstitialAdMap.adMap().remove(adWrapper.adUnitId)
                        adWrapper.onLoadFailed.invoke(message)
                        adWrapper.onComplete.invoke()
                    }
                    Logger.logDebugTagged(tag, "插页广告预加载失败 ")

                }
            })
    }
}
