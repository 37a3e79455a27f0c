package app.ads.core

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing this class and its members.
 */
@Keep
data class InsertAdConfig(
    var placementId: String,
    // Show the ad as soon as it is ready; it shows only when autoRender is on as well.
    var autoShow: Boolean = false,
    // Render the ready ad on screen (with autoShow).
    var autoRender: Boolean = false,
    // How long a request may take, in milliseconds; 0 or less leaves it to the SDK.
    var timeOutMillis: Long = 0L,
    // The ad is wanted now (a request for a screen, not a refill).
    var need: Boolean = false,
)
