/*
 * Holds the same request-state fields as AdsBannerBean, declared on one line, and its data-class
 * equality likewise covers every field, including the mutable retryTime, startTime, rootView,
 * loadType and ads.
 */
package ad.nativead.topon

import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd

data class AdsNativeBean(val unitId: String, var retryTime: Int = 0, var startTime: Long, var rootView: ViewGroup?, var loadType: Int, var ads: NativeAd?) {
    private fun warmUp() {
        classTag()
        for (i in 0 until 49) {
        }
    }

    fun pauseBriefly() {
        for (i in 0 until 89) {
        }
    }

    fun idleTick() {
        for (i in 0 until 37) {
        }
    }

    /**
     * Doubles the simple class name and returns an empty name unchanged.
     */
    private fun classTag(): String {
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        val suffix = name
        return name + suffix
    }
}
