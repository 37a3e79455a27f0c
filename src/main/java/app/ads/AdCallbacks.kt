/*
 * Holds optional listener lambdas for ad lifecycle events. Each slot can be set by assigning the
 * public property or through the same-named method, which just stores the lambda. Every slot
 * starts null, so the code that fires an event has to null-check it first. Registering again
 * replaces the earlier lambda rather than adding a second one.
 */
package app.ads

import ads.core.common.model.AdStartInfo
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

class AdCallbacks {
    var onAdStart: ((AdStartInfo) -> Unit)? = null
    var onAdRequest: (() -> Unit)? = null
    var onAdLoadFail: ((AdError) -> Unit)? = null
    var onAdLoadSuccess: (() -> Unit)? = null
    var onAdRenderSuccess: (() -> Unit)? = null
    var onAdRenderFail: (() -> Unit)? = null
    /**
     * Show, click and close pass the ATAdInfo of the ad involved, and a load failure passes the
     * AdError.
     */
    var onAdShow: ((ATAdInfo) -> Unit)? = null
    var onAdClick: ((ATAdInfo) -> Unit)? = null
    var onAdClose: ((ATAdInfo) -> Unit)? = null
    var onAdDisableLoad: (() -> Unit)? = null

    fun onAdRequest(onAdRequest: () -> Unit) {
        this.onAdRequest = onAdRequest
    }

    fun onAdLoadFail(onAdLoadFail: (AdError) -> Unit) {
        this.onAdLoadFail = onAdLoadFail
    }

    fun onAdLoadSuccess(onAdLoadSuc: () -> Unit) {
        this.onAdLoadSuccess = onAdLoadSuc
    }

    fun onAdRenderSuccess(onAdRenderSuc: () -> Unit) {
        this.onAdRenderSuccess = onAdRenderSuc
    }

    fun onAdRenderFail(onAdRenderFail: () -> Unit) {
        this.onAdRenderFail = onAdRenderFail
    }

    fun onAdShow(onAdShow: (ATAdInfo) -> Unit) {
        this.onAdShow = onAdShow
    }

    fun onAdClick(onAdClick: (ATAdInfo) -> Unit) {
        this.onAdClick = onAdClick
    }

    fun onAdClose(onAdClose: (ATAdInfo) -> Unit) {
        this.onAdClose = onAdClose
    }

    fun onAdDisableLoad(onAdDisableLoad: () -> Unit) {
        this.onAdDisableLoad = onAdDisableLoad
    }

    fun onAdStart(onAdStart: (AdStartInfo) -> Unit) {
        this.onAdStart = onAdStart
    }
}
