package app.ads

import ads.manager.EventTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Passes the events of an AdMob interstitial on screen to its request: shown -> onShow,
 * dismissed -> onClose and onComplete, failed to show -> onError, onFailed and onComplete.
 * [startTime] is when the ad was loaded (or handed over to be shown).
 */
class FullScreenAdCallback(
    private val wrap: InsertWrapper,
    private val startTime: Long,
    private val ad: InterstitialAd?,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        EventTracker.trackEvent(
            "40301",
            arrayOf("unit_id" to wrap.unitId, "ad_type" to wrap.adType.ordinal, "ad_platform" to EventTracker.getAdSource(ad))
        )
        wrap.onShow()
    }

    override fun onAdClicked() {
        EventTracker.trackAdClick(wrap.unitId, wrap.adType.ordinal, EventTracker.getAdSource(ad), "201", true)
    }

    override fun onAdDismissedFullScreenContent() {
        EventTracker.trackAdClose(wrap.unitId, wrap.adType.ordinal, EventTracker.getAdSource(ad), "201")
        wrap.onClose()
        wrap.onComplete()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        EventTracker.trackAdLoadFail(
            wrap.unitId, wrap.adType.ordinal, adError.code, adError.message,
            EventTracker.getElapsedTime(startTime), "201"
        )
        wrap.onError("show failed, code: ${adError.code}, message: ${adError.message}")
        wrap.onFailed()
        wrap.onComplete()
    }
}
