/*
 * Holds one ad unit's request state as a data class: unitId, a retry count defaulting to 0, a
 * start time, an optional ViewGroup, a load type and an optional Google Mobile Ads NativeAd.
 */
package ad.nativead.topon

import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd

/**
 * All fields sit in the constructor, so equals and hashCode include the mutable ones; changing
 * retryTime or ads while an instance is a map key breaks lookup.
 */
data class AdsBannerBean(
    val unitId: String,
    var retryTime: Int = 0,
    var startTime: Long,
    var rootView: ViewGroup?,
    var loadType: Int,
    var ads: NativeAd?
) {
    private fun classTag(): String {
        selfTag()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }

    /**
     * Returns the simple class name doubled, e.g. "AdsBannerBean" becomes
     * "AdsBannerBeanAdsBannerBean"; an empty name is returned as is.
     */
    fun selfTag(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }

    private fun spinBriefly() {
        for (i in 0 until 91) {
        }
    }
}
