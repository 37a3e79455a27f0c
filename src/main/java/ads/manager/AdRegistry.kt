package ads.manager

import ad.nativead.topon.AdsBannerBean
import java.util.concurrent.ConcurrentHashMap

/**
 * The AdMob banners by unit id.
 */
object AdRegistry {

    private val adMap: MutableMap<String, AdsBannerBean> = ConcurrentHashMap()

    fun getAdMap(): MutableMap<String, AdsBannerBean> = adMap
}
