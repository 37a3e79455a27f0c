/*
 * Tracks each on-screen event of one app-open ad with the slot's unit id, the ordinal of its ad
 * type and the source taken from ad. Show and click events are only tracked, while dismissal and
 * failure to show also end the slot.
 */
package common

import ads.manager.AdSlot
import ads.manager.EventTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Passes the events of an AdMob app-open ad on screen to its splash request (AppOpenManager has
 * already reported it shown): dismissed -> onFinish, failed to show -> onFailed.
 */
class AdFullScreenCallback(
    private val wrap: AdSlot,
    private val startTime: Long,
    private val ad: AppOpenAd?,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        EventTracker.trackEvent(
            "40301",
            arrayOf("unit_id" to wrap.adUnitId(), "ad_type" to wrap.adType().ordinal, "ad_platform" to EventTracker.getAdSource(ad))
        )
    }

    override fun onAdClicked() {
        EventTracker.trackAdClick(wrap.adUnitId(), wrap.adType().ordinal, EventTracker.getAdSource(ad), "201", true)
    }

    override fun onAdDismissedFullScreenContent() {
        EventTracker.trackAdClose(wrap.adUnitId(), wrap.adType().ordinal, EventTracker.getAdSource(ad), "201")
        // Tracking runs before onFinish, so the close event is recorded before the slot moves on.
        wrap.onFinish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failure to show is logged through the load-failure event, with the time elapsed since
        // startTime.
        EventTracker.trackAdLoadFail(
            wrap.adUnitId(), wrap.adType().ordinal, adError.code, adError.message,
            EventTracker.getElapsedTime(startTime), "201"
        )
        wrap.onFailed("show failed, code: ${adError.code}, message: ${adError.message}")
    }
}
