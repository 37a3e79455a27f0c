/*
 * Builds an adaptive banner inside a container supplied by the caller, loads it and reports what
 * happens to it. showBanner creates the view from the params' activity and sizes it through
 * createAdSize. It then replaces the container's content with the banner plus a hidden attribution
 * label, and attaches a listener before it loads. The listener forwards results to EventTracker,
 * with the time since the request, and calls the params' callbacks on failure and impression.
 */
package app.ads

import ad.nativead.topon.AdsBannerBean
import ads.manager.AdRegistry
import ads.manager.EventTracker
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show
import core.common.util.ColorUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.rajat.superbooster.cleaner.R

class BannerManager {

    private val TAG = "BannerManager"

    val tag: String
        get() = TAG

    /**
     * Works out the banner width in dp: the container's inner width when it is positive, otherwise
     * the window width, divided by density. Example: a 1080 px container with 24 px padding on
     * each side at density 3.0 gives 1032 / 3 = 344 dp.
     */
    private fun createAdSize(
        context: Context,
        adContainer: ViewGroup
    ): AdSize {
        // Stays -1 if measuring throws, and a container that has not been measured yet reports 0;
        // in both cases the window width is used.
        var preferWidth = -1

        try {
            preferWidth = adContainer.measuredWidth - adContainer.paddingLeft - adContainer.paddingRight
        } catch (e: Exception) {
        }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val adWidth: Int
        // API 30 and later read the window bounds from WindowMetrics; older versions read the
        // default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val density = context.resources.displayMetrics.density
            adWidth = ((if (preferWidth > 0) preferWidth else bounds.width()) / density).toInt()
        } else {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density
            adWidth = ((if (preferWidth > 0) preferWidth else outMetrics.widthPixels) / density).toInt()
        }
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            adWidth
        )
        return adSize

    }


    /**
     * 展示banner广告
     */
    fun showBanner(wrap: AdParams) {
        Logger.logVerboseTagged(TAG, "准备展示Banner 广告")
        var mAdView: AdView? = null

        // With no activity, mAdView stays null and the later ad-view calls are skipped by the safe
        // calls.
        if (wrap.activity != null)
            mAdView = AdView(wrap.activity!!)

        //自适应 任意大小
        if (wrap.container != null && mAdView != null)
            mAdView.setAdSize(createAdSize(wrap.activity!!, wrap.container!!))

        //配置广告ID
        mAdView?.adUnitId = wrap.unitId

        //移除布局内所有view
        wrap.container?.background = null
        // Clearing first leaves only this banner and its label in the container; the label is
        // added last, so it is drawn above the banner.
        wrap.container?.removeAllViews()
        wrap.container?.addView(mAdView)


        //广告角标
        val textView = TextView(wrap.activity)
        textView.setBackgroundResource(R.drawable.shape_item_ad_tag);
        textView.setText(ColorUtils.getResourceText(R.string.ad_attribution));
        textView.setTextSize(13f)
        textView.setTextColor(ColorUtils.getColor(com.mbridge.msdk.R.color.white))
        textView.setGravity(Gravity.CENTER);
        val container = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        wrap.container?.addView(textView, container)
        // Hidden here and shown only in onAdImpression, so the label appears once the ad has
        // actually been displayed.
        textView.hide()

        val adBean: AdsBannerBean? = AdRegistry.getAdMap()[wrap.unitId]
        //时间埋点
        val beforeDate = System.currentTimeMillis()

        //触发广告 请求事件
        EventTracker.trackEvent("40101",
            arrayOf("unit_id" to wrap.unitId, "ad_type" to wrap.adType.ordinal))
        // The callbacks capture beforeDate, so the load-success and load-failure reports carry the
        // time since this request began.
        mAdView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                EventTracker.trackAdClick(wrap.unitId, wrap.adType.ordinal,
                    EventTracker.getAdPlatform(mAdView),
                    "201", true)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                EventTracker.trackAdClose(
                    wrap.unitId, wrap.adType.ordinal,
                    EventTracker.getAdPlatform(mAdView),
                    "201")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                val error =
                    """
           domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}
          """"
                EventTracker.trackAdLoadFail(
                    wrap.unitId, wrap.adType.ordinal,
                    adError.code,
                    adError.message,
                    EventTracker.getElapsedTime(beforeDate), "201")
                Logger.logDebugTagged(TAG, "${wrap.unitId},Failed to load banner ad with error $error")
                // As the TopOn banner does: the reason, then the end of the request.
                wrap.onFail(error)
                wrap.onFinish()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // The label appears, then onAdShow and onAdImpression fire in that order.
                textView.show()
                wrap.onAdShow.invoke()
                wrap.onAdImpression.invoke()

                //埋点 各类型广告展示
                EventTracker.trackEvent("40301",
                    arrayOf("unit_id" to wrap.unitId, "ad_type" to wrap.adType.ordinal,

                        "ad_platform" to EventTracker.getAdPlatform(mAdView)))
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // A successful load is only tracked; no params callback runs here.
                EventTracker.trackAdLoaded(
                    wrap.unitId, wrap.adType.ordinal,
                    EventTracker.getAdPlatform(mAdView),
                    EventTracker.getElapsedTime(beforeDate))


            }

        }

        // The load starts only after the listener is attached, so none of its callbacks can be
        // missed.
        mAdView?.loadAd(AdRequest.Builder().build())
    }

}
