package app.ads

import android.view.View
import android.view.ViewGroup
import ads.manager.AdPosition
import fentetix.vjac.myjssso.NativeAdLayout

/**
 * One native ad request: the unit id, its size, where it shows and the screen's callbacks.
 *
 * With a layout ([adLayout], or a [parent] the dispatcher puts one into) the ad is loaded and
 * shown there; without, it is only preloaded. A [width] or [height] of 0 takes the default size.
 * [mode] 1 asks for a template ad. The screen's callbacks are [onLoadAD] / [onLoadSuccess],
 * [onShowSuccess] and [onComplete], which runs once whichever way the request ends; a request that
 * ends with no ad on screen hides [stopView].
 *
 * The ad code reports through the properties [onSuccess] (loaded), [onShow] (on screen), [onFinish]
 * (over) and [onFail] (why it failed; not the end by itself).
 */
class NativeWrapper {

    var unitId: String = ""
    var adUnitId: String
        get() = unitId
        set(value) {
            unitId = value
        }
    var codeId: String
        get() = unitId
        set(value) {
            unitId = value
        }

    var width: Int? = 0
    var height: Int? = 0
    var maxWidth: Int
        get() = width ?: 0
        set(value) {
            width = value
        }
    var minHeight: Int
        get() = height ?: 0
        set(value) {
            height = value
        }

    var count: Int = 1
    var mode: Int = 0
    var adType: Int
        get() = mode
        set(value) {
            mode = value
        }
    val type: AdPosition = AdPosition.NATIVE

    var adLayout: NativeAdLayout? = null
    var parent: ViewGroup? = null
    var stopView: View? = null

    var onLoadAD: () -> Unit = {}
    private var showSuccessAction: () -> Unit = {}
    private var completeAction: () -> Unit = {}
    private var loaded = false
    private var shown = false
    private var ended = false

    fun setAdId(id: String?) {
        unitId = id ?: ""
    }

    fun unitId(id: String?) = setAdId(id)

    fun count(count: Int) {
        this.count = count
    }

    fun setShowMode(mode: Int) {
        this.mode = mode
    }

    fun onLoadSuccess(action: () -> Unit) {
        onLoadAD = action
    }

    fun onShowSuccess(action: () -> Unit) {
        showSuccessAction = action
    }

    fun onComplete(action: () -> Unit) {
        completeAction = action
    }

    val onSuccess: () -> Unit = {
        if (!loaded) {
            loaded = true
            onLoadAD()
        }
    }

    val onShow: () -> Unit = {
        onSuccess()
        if (!shown) {
            shown = true
            showSuccessAction()
        }
    }

    val onFinish: () -> Unit = {
        if (!ended) {
            ended = true
            if (!shown) stopView?.visibility = View.GONE
            completeAction()
        }
    }

    val onFail: (String) -> Unit = { message -> Logger.logDebugTagged("NativeAD", "$unitId: $message") }
}
