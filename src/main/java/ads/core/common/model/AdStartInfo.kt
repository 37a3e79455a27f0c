package ads.core.common.model

import androidx.annotation.Keep

/**
 * What a loader hands to onAdStart when it begins a load: the placement, whether a ready ad was
 * already cached for it (then no new request is made), and when the load began.
 */
@Keep
data class AdStartInfo(
    val placementId: String,
    val hasCache: Boolean = false,
    val startTime: Long = System.currentTimeMillis(),
)
