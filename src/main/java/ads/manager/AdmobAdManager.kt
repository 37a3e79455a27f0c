/*
 * Shows interstitial ads that are kept in NativeInterstitialAdMap.pending, keyed by placement id,
 * and starts a load through InsertManager when no entry exists. It also delays app-open ads until
 * the splash activity starts. showInterstitial and showPreloadedAd both read and remove entries
 * from that shared map, so an ad is used by whichever call shows it first. An entry whose ads
 * field is null stands for a load still in flight.
 */
package ads.manager

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.InsertWrapper
import app.ads.FullScreenAdCallback
import app.ads.Logger
import com.fmt.livedatabus.LiveDataBus
import ads.insert.InsertManager
import com.app.ads.admob.openad.AppOpenManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import ad.nativead.topon.AdsInsertBean
import ads.manager.AdSlot
import ads.manager.EventTracker
import ads.manager.NativeInterstitialAdMap

object AdmobAdManager {
    private const val TAG: String = "AdmobLogs"

    private val shownFlags: ConcurrentMap<String, Boolean> by lazy { ConcurrentHashMap<String, Boolean>() }

    private val lastShowTimes: ConcurrentMap<String, Long> by lazy { ConcurrentHashMap<String, Long>() }
    private var lastShowTime = 0L

    private val lastLoadTimes: ConcurrentMap<String, Long> by lazy { ConcurrentHashMap<String, Long>() }
    private var lastLoadTime = 0L

    private val loadingFlags by lazy { ConcurrentHashMap<String, Boolean>() }

    /**
     * A pending entry with no ad means a load is already running, so the call returns without
     * loading again. An existing ad is shown at once only for showType 2; otherwise it stays
     * pending. [action] gets true when a loaded ad was there, false when a load runs or starts.
     */
    fun showInterstitial(activity: Activity, wrap: InsertWrapper, action: (Boolean) -> Unit) {
        val adsInsert = NativeInterstitialAdMap.pending[wrap.placementId]
        if (adsInsert != null) {
            if (adsInsert.ads == null) {
                Logger.logVerbose("插页正在请求中")
                action(false)
                return
            } else {
                Logger.logVerbose("${wrap.placementId}插页已存在")
            }
            if (wrap.showType == 2) {
                // An empty string is posted on the "event_no_go" bus just before the ad is shown,
                // which notifies anything observing that key.
                LiveDataBus.with<String>("event_no_go").postValue("")
                adsInsert.ads?.show(activity)
                // The entry is dropped right after showing, so a later call cannot show the same
                // ad object again and will start a new load instead.
                NativeInterstitialAdMap.pending.remove(wrap.placementId)
            }
            action(true)
        } else {
            // The bean starts with no ad and the current time, and is handed to InsertManager
            // together with the wrapper.
            val loadingInsert = AdsInsertBean(wrap.placementId, wrap.showType, 0, System.currentTimeMillis(), false, null)
            InsertManager().loadInterstitial(activity, loadingInsert, wrap)
            action(false)
        }
    }

    fun loadSplashAd(act: AppCompatActivity, wrapper: AdSlot) {
        // A finishing or destroyed activity gets no observer, so no app-open ad is requested for
        // it.
        if (act.isFinishing || act.isDestroyed) {
            Logger.logVerbose("闪屏页已关闭")
            return
        }
        // The observer stays registered and reacts to every ON_START, so each return of the
        // activity to the started state asks AppOpenManager for the ad again.
        act.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> AppOpenManager().showAd(act, wrapper)
                    else -> {}
                }
            }
        })
    }

    // 展示插页
    fun showPreloadedAd(activity: Activity, wrap: InsertWrapper) {
        val adsInsert = NativeInterstitialAdMap.pending[wrap.placementId]
        if (adsInsert == null || adsInsert.ads == null) {
            Logger.logVerboseTagged(TAG, "获取预加载广告为空")
            EventTracker.logEvent(
                "40404",
                arrayOf(
                    "unit_id" to wrap.placementId,
                    "ad_type" to wrap.adType.ordinal,
                    "error_code" to 4,
                )
            )
            // An entry with no ad is removed as well, so the next showInterstitial starts a fresh
            // load rather than waiting on it as if a request were running.
            if (NativeInterstitialAdMap.pending.containsKey(wrap.placementId)) NativeInterstitialAdMap.pending.remove(
                wrap.placementId
            )
            wrap.onFailed()
        } else {
            NativeInterstitialAdMap.pending[wrap.placementId] = adsInsert
            Logger.logVerboseTagged(TAG, "展示预加载广告")
            val showTime = System.currentTimeMillis()
            // The callback is attached before show so it receives this display's full-screen
            // events, with the timestamp taken just before showing.
            adsInsert.ads?.fullScreenContentCallback =
                FullScreenAdCallback(wrap, showTime, adsInsert.ads)
            adsInsert.ads?.show(activity)
            NativeInterstitialAdMap.pending.remove(wrap.placementId)
        }
    }

}
