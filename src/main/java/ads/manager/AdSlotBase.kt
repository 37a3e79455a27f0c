package ads.manager

import android.view.View
import app.ads.Logger

/**
 * A splash (app-open) request: its unit id, where it shows and the screen's callbacks.
 *
 * The screen sets it up with [setAdUnitId], [setView], [onLoadSuccess], [onShowSuccess] and
 * [onComplete]. The ad code reports through [onReady] (loaded), [onShow] (on screen, which counts as
 * loaded too), [onFinish] / [onDone] (over), [onFailed] (failed, which is over too) and, without
 * ending the request, [onError] / [onFail] / [onMessage]. Each screen callback runs at most once,
 * and onComplete runs whichever way the request ends.
 */
open class AdSlotBase {

    var slotCode: String = ""
    var position: AdPosition = AdPosition.SPLASH

    val unitId: String get() = slotCode

    private var loadSuccessAction: () -> Unit = {}
    private var showSuccessAction: () -> Unit = {}
    private var completeAction: () -> Unit = {}
    private var loaded = false
    private var shown = false
    private var completed = false

    fun setAdUnitId(unitId: String?) {
        slotCode = unitId ?: ""
    }

    fun adUnitId(): String = slotCode

    fun adType(): AdPosition = position

    fun onLoadSuccess(action: () -> Unit) {
        loadSuccessAction = action
    }

    fun onShowSuccess(action: () -> Unit) {
        showSuccessAction = action
    }

    fun onComplete(action: () -> Unit) {
        completeAction = action
    }

    val onReady: () -> Unit = { markLoaded() }

    val onShow: () -> Unit = {
        markLoaded()
        if (!shown) {
            shown = true
            showSuccessAction()
        }
    }

    val onFinish: () -> Unit = {
        if (!completed) {
            completed = true
            completeAction()
        }
    }

    val onDone: () -> Unit get() = onFinish

    val onError: (String) -> Unit = { message -> Logger.logDebugTagged(TAG, "$slotCode: $message") }

    val onFail: (String) -> Unit get() = onError

    val onMessage: (String) -> Unit get() = onError

    /** The request failed and is over. */
    fun onFailed(message: String = "failed") {
        onError(message)
        onFinish()
    }

    private fun markLoaded() {
        if (!loaded) {
            loaded = true
            loadSuccessAction()
        }
    }

    private companion object {
        const val TAG = "AdSlot"
    }
}

/**
 * The view the splash ad shows in (the screen's SplashAdLayout for TopOn; made visible for AdMob).
 */
fun AdSlot.setView(view: View?) {
    this.view = view
}
