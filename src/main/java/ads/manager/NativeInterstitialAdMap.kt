package ads.manager

import ad.nativead.topon.AdsInsertBean
import java.util.concurrent.ConcurrentHashMap

/**
 * The AdMob interstitials by unit id: an entry with no ad is a load in progress, one with an ad is
 * ready to show. InsertManager writes it; AdmobAdManager and AdmobAds read it (as pending / cache).
 */
object NativeInterstitialAdMap {

    private val map: MutableMap<String, AdsInsertBean> = ConcurrentHashMap()

    fun adMap(): MutableMap<String, AdsInsertBean> = map

    val pending: MutableMap<String, AdsInsertBean> get() = map

    fun getCache(): MutableMap<String, AdsInsertBean> = map
}
