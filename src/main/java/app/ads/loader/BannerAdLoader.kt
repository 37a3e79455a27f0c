package app.ads.loader

import android.app.Activity
import androidx.fragment.app.Fragment
import ads.manager.AdNetwork
import ads.manager.AdmobAds
import ads.manager.dispatch
import app.ads.AdParams
import ads.topon.manager.TopOnAdManager

/**
 * Requests a banner into the request's container. Like every ad call of the screens it goes to
 * AdMob or TopOn by the form of its unit id and always ends with its complete callback: at once when
 * there is no container, no screen or no network for the id; else when the banner is on screen or
 * has failed.
 */
fun loadAdBanner(activity: Activity?, configure: AdParams.() -> Unit) {
    val wrap = AdParams().apply(configure)
    wrap.activity = activity
    if (activity == null || activity.isFinishing || activity.isDestroyed || wrap.container == null) {
        wrap.onFinish()
        return
    }
    dispatch(wrap.unitId, wrap.onFinish) { network ->
        when (network) {
            AdNetwork.ADMOB -> AdmobAds.showResultAd(activity, wrap) {}
            AdNetwork.TOPON -> TopOnAdManager.showBanner(activity, wrap)
            AdNetwork.NONE -> wrap.onFinish()
        }
    }
}

fun Fragment.loadAdBanner(configure: AdParams.() -> Unit) = loadAdBanner(activity, configure)
