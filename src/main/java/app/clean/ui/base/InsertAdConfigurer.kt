/*
 * Sets an interstitial load to the function ad unit with show type 1.
 */
package app.clean.ui.base

import app.ads.AppConstants.AdUnitIds
import app.ads.InsertWrapper

object InsertAdConfigurer : (InsertWrapper) -> Unit {
    override fun invoke(insert: InsertWrapper) {
        insert.setAdId(AdUnitIds.functionIntId)
        insert.setShowType(1)
    }
}
