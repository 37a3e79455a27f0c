/*
 * Holds the load state of one interstitial ad unit: its id, load type, retry count, start time, a
 * loading flag and the loaded ad, or null when there is none. Its helper methods return the
 * class's simple name written twice.
 */
package ad.nativead.topon

import com.google.android.gms.ads.interstitial.InterstitialAd

data class AdsInsertBean(
    val unitId:String,//ID
    var loadType: Int,
    var retryTime: Int = 0,
    var startTime: Long,
    var isLoading: Boolean,
    var ads: InterstitialAd?
) {
    private fun doubledClassName(): String {
        val s = this.javaClass.simpleName
        // An empty name stays empty; any other name is doubled, so "AdsInsertBean" becomes
        // "AdsInsertBeanAdsInsertBean".
        return if (s.isEmpty()) s else s + s
    }

    private fun describeDoubled(): String {
        doubledClassName()
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    fun idleCycles() {
        repeat(87) { }
    }

    fun doubledSimpleName(): String {
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    private fun describeDoubledTwice(): String {
        doubledSimpleName()
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }
}
