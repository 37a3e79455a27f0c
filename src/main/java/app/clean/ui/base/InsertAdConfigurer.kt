package app.clean.ui.base

import app.ads.AppConstants.AdUnitIds
import app.ads.BannerWrapper

/**
 * Fixed settings for the early request: function interstitial unit and show type 1.
 */
object InsertAdConfigurer : (BannerWrapper) -> Unit {
    override fun invoke(insert: BannerWrapper) {
        insert.setAdId(AdUnitIds.functionIntId)
        insert.setShowType(1)
    }
}
