package ads.admob.nativead.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import ad.nativead.topon.AdsNativeBean
import ads.manager.EventTracker
import app.ads.Logger
import app.ads.NativeWrapper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.rajat.superbooster.cleaner.R
import java.util.concurrent.ConcurrentHashMap

/**
 * Loads AdMob native ads. Without a layout in the request the ad is kept for the unit (a preload);
 * with one, a kept ad of the unit (or else a fresh one) is shown there in the app's native layout
 * (title, text, call to action). A show asked for while the unit's ad loads is rendered when that
 * ad arrives; a preload leaves a kept or loading ad of the unit as it is. The request hears onSuccess
 * when an ad is loaded, onShow when it is shown, onFail with the reason, and onFinish when the request
 * is over either way.
 */
class NativeAdLoader {

    fun load(activity: Activity, wrap: NativeWrapper) {
        val unitId = wrap.unitId
        val kept = cache[unitId]
        if (wrap.adLayout != null && kept?.ads != null) {
            cache.remove(unitId)
            show(activity, wrap, kept.ads!!)
            return
        }
        if (kept != null) {
            if (kept.ads == null && wrap.adLayout != null) waitingShows[unitId] = activity to wrap
            Logger.logVerboseTagged(TAG, "$unitId native is loading or kept")
            return
        }
        val bean = AdsNativeBean(unitId, 0, System.currentTimeMillis(), wrap.adLayout, wrap.mode, null)
        cache[unitId] = bean
        EventTracker.trackAdRequest(unitId, wrap.type.ordinal, "201")
        AdLoader.Builder(activity, unitId)
            .forNativeAd { nativeAd ->
                EventTracker.trackAdLoaded(unitId, wrap.type.ordinal, EventTracker.getAdSource(nativeAd), EventTracker.elapsedSince(bean.startTime))
                wrap.onSuccess()
                // Without a layout of its own (a preload), the ad goes to a show asked for meanwhile.
                val target = if (wrap.adLayout != null) activity to wrap else waitingShows.remove(unitId)?.also { it.second.onSuccess() }
                if (target != null) {
                    cache.remove(unitId)
                    show(target.first, target.second, nativeAd)
                } else {
                    bean.ads = nativeAd
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    cache.remove(unitId)
                    EventTracker.trackAdLoadFail(
                        unitId, wrap.type.ordinal, loadAdError.code, loadAdError.message,
                        EventTracker.elapsedSince(bean.startTime), "201"
                    )
                    for (request in listOfNotNull(wrap, waitingShows.remove(unitId)?.second)) {
                        request.onFail("code: ${loadAdError.code}, message: ${loadAdError.message}")
                        request.onFinish()
                    }
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun show(activity: Activity, wrap: NativeWrapper, nativeAd: NativeAd) {
        val layout = wrap.adLayout
        if (layout == null || activity.isFinishing || activity.isDestroyed) {
            nativeAd.destroy()
            wrap.onFinish()
            return
        }
        val adView = View.inflate(activity, R.layout.tp_default_native_ad, null)
        val custom = View.inflate(activity, R.layout.tp_default_native_ad_custom, null)
        adView.findViewById<View>(R.id.tpNativeAd_ivClose).visibility = View.GONE
        adView.findViewById<FrameLayout>(R.id.tpNativeAd_flContainer).addView(
            custom, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        custom.findViewById<TextView>(R.id.tpNativeAd_tvTitle).text = nativeAd.headline
        custom.findViewById<TextView>(R.id.tpNativeAd_tvDesc).text = nativeAd.body
        custom.findViewById<TextView>(R.id.tpNativeAd_tvCreate).text = nativeAd.callToAction
        layout.removeAllViews()
        layout.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        layout.visibility = View.VISIBLE
        EventTracker.trackEvent(
            "40301",
            arrayOf("unit_id" to wrap.unitId, "ad_type" to wrap.type.ordinal, "ad_platform" to EventTracker.getAdSource(nativeAd))
        )
        wrap.onShow()
        wrap.onFinish()
    }

    private companion object {
        const val TAG = "NativeAD"

        /** Native ads by unit id: an entry without an ad is a load in progress. */
        val cache = ConcurrentHashMap<String, AdsNativeBean>()

        /** Show requests made while their unit's ad loads, with the activity that made them. */
        val waitingShows = ConcurrentHashMap<String, Pair<Activity, NativeWrapper>>()
    }
}
