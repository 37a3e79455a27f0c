package ads.manager

import app.ads.Logger
import com.anythink.core.api.ATAdInfo
import com.google.android.gms.ads.AdValue

/**
 * Records the app's analytics events: each event id with its parameters goes to the log.
 */
object EventTracker {

    private const val TAG = "Event"

    fun trackEvent(eventId: String, params: Array<out Pair<String, Any?>> = emptyArray(), realtime: Boolean = false) {
        Logger.logInfoTagged(TAG, "$eventId ${params.joinToString(prefix = "{", postfix = "}") { "${it.first}=${it.second}" }}${if (realtime) " realtime" else ""}")
    }

    fun onEvent(eventId: String, params: Array<out Pair<String, Any?>> = emptyArray()) = trackEvent(eventId, params)

    fun logEvent(eventId: String, params: Array<out Pair<String, Any?>> = emptyArray(), realtime: Boolean = false) = trackEvent(eventId, params, realtime)

    fun track(eventId: String, params: Array<out Pair<String, Any?>> = emptyArray()) = trackEvent(eventId, params)

    /** The event [offset] places after [eventId]: ("100121", 1) gives "100122". */
    fun deriveEventId(eventId: String, offset: Int): String = (eventId.toLong() + offset).toString()

    /** The notification form of an event: [code] after it, ("100803", 100) gives "100903". */
    fun buildTag(eventId: String, code: Int): String = deriveEventId(eventId, code)

    fun tagWithCode(eventId: String, code: Int): String = deriveEventId(eventId, code)

    fun trackEvent(eventId: String, vararg params: Pair<String, Any?>) = trackEvent(eventId, arrayOf(*params))

    // ==== Ad events ====
    // One event per step of an ad's life, each reported under the names the ad code calls it by.
    // adType is the AdPosition ordinal; channel is "201" for AdMob and "202" for TopOn; times are
    // seconds as text (see elapsed).

    /** An ad was requested. */
    fun reportRequest(unitId: String, adType: Int, channel: String) =
        trackEvent(EVENT_REQUEST, arrayOf("unit_id" to unitId, "ad_type" to adType, "channel" to channel))

    fun trackAdRequest(unitId: String, adType: Int, channel: String) = reportRequest(unitId, adType, channel)

    fun logAdRequest(unitId: String, adType: Int, channel: String) = reportRequest(unitId, adType, channel)

    /** An ad was loaded (filled) by [platform] after [loadTime]. */
    fun reportLoadSuccess(unitId: String, adType: Int, platform: Any?, loadTime: Any?) =
        trackEvent(EVENT_LOADED, arrayOf("unit_id" to unitId, "ad_type" to adType, "ad_platform" to platform, "time" to loadTime))

    fun trackAdLoaded(unitId: String, adType: Int, platform: Any?, loadTime: Any?) = reportLoadSuccess(unitId, adType, platform, loadTime)

    fun trackLoaded(unitId: String, adType: Int, platform: Any?, loadTime: Any?) = reportLoadSuccess(unitId, adType, platform, loadTime)

    fun logLoaded(unitId: String, adType: Int, platform: Any?, loadTime: Any?) = reportLoadSuccess(unitId, adType, platform, loadTime)

    /** A load failed with [code] and [message] after [loadTime]. */
    fun reportLoadFail(unitId: String, adType: Int, code: Any?, message: Any?, loadTime: Any?, channel: String) =
        trackEvent(
            EVENT_LOAD_FAILED,
            arrayOf("unit_id" to unitId, "ad_type" to adType, "error_code" to code, "error_msg" to message, "time" to loadTime, "channel" to channel)
        )

    fun trackAdLoadFail(unitId: String, adType: Int, code: Any?, message: Any?, loadTime: Any?, channel: String) =
        reportLoadFail(unitId, adType, code, message, loadTime, channel)

    fun trackAdLoadFailed(unitId: String, adType: Int, code: Any?, message: Any?, loadTime: Any?, channel: String) =
        reportLoadFail(unitId, adType, code, message, loadTime, channel)

    fun trackFail(unitId: String, adType: Int, code: Any?, message: Any?, loadTime: Any?, channel: String) =
        reportLoadFail(unitId, adType, code, message, loadTime, channel)

    fun logLoadFailed(unitId: String, adType: Int, code: Any?, message: Any?, loadTime: Any?, channel: String) =
        reportLoadFail(unitId, adType, code, message, loadTime, channel)

    /** The outcome of a load: [result] 1 shown, 2 loaded but not shown (the screen was gone). */
    fun logLoadResult(unitId: String, adType: Int, result: Int, channel: String) =
        trackEvent(EVENT_LOAD_RESULT, arrayOf("unit_id" to unitId, "ad_type" to adType, "result" to result, "channel" to channel))

    /** A loaded ad failed to render (show) after [time]. */
    fun reportRenderFail(unitId: String, adType: Int, code: Any?, message: Any?, time: Any?) =
        trackEvent(
            EVENT_SHOW_FAILED,
            arrayOf("unit_id" to unitId, "ad_type" to adType, "error_code" to code, "error_msg" to message, "time" to time)
        )

    /** An ad was shown, with its eCPM and currency. */
    fun reportShow(unitId: String, adType: Int, platform: Any?, channel: String, ecpm: String, currency: String) =
        trackEvent(
            EVENT_SHOW,
            arrayOf("unit_id" to unitId, "ad_type" to adType, "ad_platform" to platform, "channel" to channel, "ecpm" to ecpm, "currency" to currency)
        )

    fun trackShow(unitId: String, adType: Int, platform: Any?, channel: String, ecpm: String, currency: String) =
        reportShow(unitId, adType, platform, channel, ecpm, currency)

    /** An ad was clicked; [platform] and [channel] may come in either order. */
    fun reportClick(unitId: String, adType: Int, platform: Any?, channel: Any?, realtime: Boolean) =
        trackEvent(EVENT_CLICK, arrayOf("unit_id" to unitId, "ad_type" to adType, "ad_platform" to platform, "channel" to channel), realtime)

    fun trackAdClick(unitId: String, adType: Int, platform: Any?, channel: Any?, realtime: Boolean) =
        reportClick(unitId, adType, platform, channel, realtime)

    fun trackClick(unitId: String, adType: Int, platform: Any?, channel: Any?, realtime: Boolean) =
        reportClick(unitId, adType, platform, channel, realtime)

    /** An ad was closed. */
    fun reportClose(unitId: String, adType: Int, platform: Any?, channel: String) =
        trackEvent(EVENT_CLOSE, arrayOf("unit_id" to unitId, "ad_type" to adType, "ad_platform" to platform, "channel" to channel))

    fun trackAdClose(unitId: String, adType: Int, platform: Any?, channel: String) = reportClose(unitId, adType, platform, channel)

    fun trackClose(unitId: String, adType: Int, platform: Any?, channel: String) = reportClose(unitId, adType, platform, channel)

    /** An AdMob ad earned [valueMicros] of [currency]. */
    fun trackAdPaid(unitId: String, adType: Int, platform: Any?, channel: String, valueMicros: String, currency: String) =
        trackEvent(
            EVENT_PAID,
            arrayOf("unit_id" to unitId, "ad_type" to adType, "ad_platform" to platform, "channel" to channel, "value_micros" to valueMicros, "currency" to currency)
        )

    fun logPaidEvent(unitId: String, adType: Int, platform: Any?, channel: String, valueMicros: String, currency: String) =
        trackAdPaid(unitId, adType, platform, channel, valueMicros, currency)

    /** The revenue of an AdMob paid event. */
    fun trackAdRevenue(adValue: AdValue) =
        trackEvent(EVENT_REVENUE, arrayOf("value" to adValue.valueMicros / 1_000_000.0, "currency" to adValue.currencyCode, "ad_platform" to "admob"))

    /** The revenue of an AdMob paid event or of a shown TopOn ad. */
    fun reportRevenue(adValue: AdValue) = trackAdRevenue(adValue)

    fun reportRevenue(adInfo: ATAdInfo) =
        trackEvent(EVENT_REVENUE, arrayOf("value" to adInfo.ecpm / 1000.0, "currency" to adInfo.currency, "ad_platform" to platformOf(adInfo)))

    fun trackRevenue(adInfo: ATAdInfo) = reportRevenue(adInfo)

    /** The network that filled a TopOn ad. */
    fun platformOf(adInfo: ATAdInfo?): String = if (adInfo == null) "" else "topon_${adInfo.networkFirmId}"

    fun networkName(adInfo: ATAdInfo?): String = platformOf(adInfo)

    /** The network that filled an AdMob ad (an ad, its view, or null). */
    fun getAdSource(ad: Any?): String = if (ad == null) "" else "admob"

    fun getAdPlatform(ad: Any?): String = getAdSource(ad)

    fun adInfo(ad: Any?): String = getAdSource(ad)

    fun valueInfo(adValue: AdValue?): String = if (adValue == null) "" else "admob"

    /** Seconds from [startMillis] to now, as text with one decimal: "1.5". Unknown start gives "0". */
    fun elapsed(startMillis: Long?): String {
        if (startMillis == null || startMillis <= 0L) return "0"
        return String.format(java.util.Locale.US, "%.1f", (System.currentTimeMillis() - startMillis) / 1000.0)
    }

    fun elapsedSince(startMillis: Long?): String = elapsed(startMillis)

    fun getElapsedTime(startMillis: Long?): String = elapsed(startMillis)

    fun loadDuration(startMillis: Long?): String = elapsed(startMillis)

    private const val EVENT_REQUEST = "40101"
    private const val EVENT_LOADED = "40201"
    private const val EVENT_LOAD_FAILED = "40202"
    private const val EVENT_LOAD_RESULT = "40203"
    private const val EVENT_SHOW = "40301"
    private const val EVENT_SHOW_FAILED = "40302"
    private const val EVENT_CLICK = "40401"
    private const val EVENT_CLOSE = "40402"
    private const val EVENT_PAID = "40501"
    private const val EVENT_REVENUE = "40502"
}
