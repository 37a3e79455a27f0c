package app.ads.topon.splash

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing this class and its members.
 */
@Keep
data class SplashAdConfig(
    var placementId: String,
    // Load timeout in milliseconds handed to the SDK; 0 or less means the default 5000.
    var splashTimeout: Long = 5000L,
    // Show the ad into the container as soon as it is loaded (and the container is exposed).
    var autoShow: Boolean = false,
) {
    /**
     * The config of a splash slot (AdSlot): the slot's unit id, its load timeout, shown as soon as
     * it is loaded. adType, nativeShowTime and adx have no TopOn counterpart.
     */
    constructor(slotCode: String, adType: Int, loadTimeout: Long, nativeShowTime: Long, adx: Boolean) :
        this(slotCode, loadTimeout, true)
}
