package app.ads

import android.app.Activity
import android.view.ViewGroup
import ads.manager.AdPosition

/**
 * One banner request: the unit id, the container the banner goes into, and the screen's callbacks
 * [onShowSuccess] and [onComplete]; onComplete runs once, when the banner is on screen or the request
 * has failed.
 *
 * The ad code reports through the properties [onAdShow] / [onShow] (on screen), [onAdImpression]
 * and [onFinish] (over) and [onFail] (why it failed; not the end by itself).
 */
class AdParams {

    var activity: Activity? = null
    var container: ViewGroup? = null
    var unitId: String = ""
    var adType: AdPosition = AdPosition.BANNER
    val type: AdPosition get() = adType

    private var showSuccessAction: () -> Unit = {}
    private var completeAction: () -> Unit = {}
    private var shown = false
    private var ended = false

    fun unitId(id: String?) {
        unitId = id ?: ""
    }

    fun container(container: ViewGroup?) {
        this.container = container
    }

    fun onShowSuccess(action: () -> Unit) {
        showSuccessAction = action
    }

    fun onComplete(action: () -> Unit) {
        completeAction = action
    }

    val onAdShow: () -> Unit = {
        if (!shown) {
            shown = true
            showSuccessAction()
        }
    }

    val onShow: () -> Unit = {
        onAdShow()
        onFinish()
    }

    val onAdImpression: () -> Unit = { onFinish() }

    val onFinish: () -> Unit = {
        if (!ended) {
            ended = true
            completeAction()
        }
    }

    val onFail: (String) -> Unit = { message -> Logger.logDebugTagged("BannerAD", "$unitId: $message") }
}
