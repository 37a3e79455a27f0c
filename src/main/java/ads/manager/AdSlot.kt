/*
 * A splash ad slot: it holds the ad view and a state value, and builds its SplashAdConfig on first
 * use.
 */
package ads.manager

import android.view.View
import app.ads.topon.splash.SplashAdConfig

class AdSlot : AdSlotBase() {
    // ========== Core ==========
    var view: View? = null
    var state = 1

    // ========== Lazy config delegate ==========
    val config: SplashAdConfig by lazy {
        // Lazy, so slotCode is read on first access to config; set slotCode before touching
        // config, or the config keeps the earlier value.
        SplashAdConfig(
            slotCode = slotCode,
            adType = 2,
            loadTimeout = 10000L,
            nativeShowTime = 0L,
            adx = true
        )
    }
}
