package app.ads.topon.nativead.loader

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing this class and its members.
 */
@Keep
data class NativeAdConfig(
    var placementId: String,
    // Size of the ad view in pixels, handed to the SDK; 0 leaves it to the layout.
    var width: Int = 0,
    var height: Int = 0,
    // How many ads the request asks for.
    var count: Int = 1,
    // A template (express) ad rather than a self-rendered one.
    var isTemplateView: Boolean = false,
    // The ad is wanted now (a request for a screen, not a refill).
    var need: Boolean = false,
    // Show the ad in the layout as soon as it is ready (and the layout is exposed).
    var autoShow: Boolean = false,
    // Bidding floor timeouts in milliseconds handed to the SDK; 0 leaves them to the SDK.
    var highFloorTimeoutConfig: Int = 0,
    var lowFloorTimeoutConfig: Int = 0,
)
