/*
 * Maps an ad unit ID string to an AdNetwork by whole-string regex matching, tried in order TopOn,
 * AdMob, then NONE.
 */
package app.ads

import ads.manager.AdNetwork

/**
 * 广告单元平台解析器
 */
object AdPlatformResolver {

    /* 用于匹配TopOn广告位ID */
    private val PATTERN_TOPON =
        "[b]\\w{13,14}$".toRegex()

    /* 用于匹配AdMob广告位ID */
    private val PATTERN_ADMOB =
        "[ca-app-pub].+[/].+".toRegex()

    const val TAG = "AdWrapper"

    /**
     * 根据广告ID解析平台
     * 若无匹配项 返回 NONE
     * @param unitId 广告ID
     * @return Platform 广告平台
     */
    fun resolvePlatform(unitId: String): AdNetwork {
        // An ID that fits both patterns resolves to TOPON, because the AdMob check runs only after
        // the TopOn check fails.
        return when {
            matchTopOn(unitId) != AdNetwork.NONE -> {
                AdNetwork.TOPON
            }
            matchAdmob(unitId) != AdNetwork.NONE -> {
                AdNetwork.ADMOB
            }
            else -> {
                AdNetwork.NONE
            }
        }
    }

    private fun matchAdmob(unitId: String): AdNetwork {
        return when (PATTERN_ADMOB.matches(unitId)) {
            true -> AdNetwork.ADMOB
            false -> AdNetwork.NONE
        }
    }

    private fun matchTopOn(unitId: String): AdNetwork {
        // The ID must match in full: "b" followed by 13 or 14 word characters (14 or 15 in all)
        // passes, but 12 or 15 following characters do not.
        return when (PATTERN_TOPON.matches(unitId)) {
            true -> AdNetwork.TOPON
            false -> AdNetwork.NONE
        }
    }
}
