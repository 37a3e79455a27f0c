/*
 * Entry points that build an AdSlot, mark it as a splash, and route it by slot code to AdMob or
 * TopOn. If the code is empty or does not resolve, they just call onFinish.
 */
package ads.manager

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.AdPlatformResolver
import app.ads.Logger
import core.common.util.ColorUtils
import ads.topon.manager.TopOnAdManager
import ads.manager.AdmobAds

suspend fun showSplash(activity: Activity, configure: AdSlot.() -> Unit) {
    // The position is applied after configure, so a caller's lambda cannot leave it as anything
    // but SPLASH.
    val slot = AdSlot().apply(configure).apply {
        position = AdPosition.SPLASH
    }
    loadSlot(activity, slot)
}

suspend fun showSplashInFragment(fragment: Fragment, configure: AdSlot.() -> Unit) {
    // requireActivity throws if the fragment is not attached to an activity.
    val activity = fragment.requireActivity()
    showSplash(activity, configure)
}

private fun loadSlot(activity: Activity, slot: AdSlot) {
    val slotCode = slot.slotCode

    // Skip if empty
    if (slotCode.isEmpty()) {
        // With no slot code, the slot ends at once and no platform is asked.
        slot.onFinish()
        return
    }

    var isLife = true
    ColorUtils.onLifecycleDestroy(activity as LifecycleOwner) {
        isLife = false
    }

    // The else branch covers NONE. It logs, then ends the slot through onFinish, as the empty-code
    // path does.
    when (AdPlatformResolver.resolvePlatform(slotCode)) {
        AdNetwork.ADMOB -> AdmobAds.showSplash(activity, slot)
        AdNetwork.TOPON -> TopOnAdManager.showSplashView(activity, slot)
        else -> {
            Logger.logDebug("广告ID加载异常")
            slot.onFinish()
        }
    }
}
