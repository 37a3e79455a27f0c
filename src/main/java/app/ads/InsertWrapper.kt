package app.ads

import ads.manager.AdPosition

/**
 * One interstitial request: the unit id, the mode, and the screen's callbacks.
 *
 * Mode ([setLoadMode], [setShowMode], [setShowType], [showLimit] or [type] all set it): 1 preloads
 * only, 2 loads and shows at once, 0 shows an ad loaded before. The screen's callbacks are
 * [onLoadSuccess], [onShowSuccess] / [onShown], and [onClosed] then [onComplete] / [setOnComplete],
 * which run once whichever way the request ends.
 *
 * The ad code reports through the properties: [onReady] (loaded), [onShow] (on screen, which counts
 * as loaded too), [onClose], [onFinish], [onComplete] and [onFailed] (each ends the request), and,
 * without ending it, [onError], [onLoadFailed], [onRenderFail] and [onRetryExhausted].
 */
class InsertWrapper {

    var unitId: String = ""
    val adUnitId: String get() = unitId
    val placementId: String get() = unitId

    var adType: AdPosition = AdPosition.INTERSTITIAL

    private var mode: Int = 1
    val showMode: Int get() = mode
    val showType: Int get() = mode
    var type: Int
        get() = mode
        set(value) {
            mode = value
        }

    var maxRetryCount: Int = 3
    var timeoutMs: Long = 10000L

    private var loadSuccessAction: () -> Unit = {}
    private var showSuccessAction: () -> Unit = {}
    private var closedAction: () -> Unit = {}
    private var completeAction: () -> Unit = {}
    private var loaded = false
    private var shown = false
    private var ended = false

    fun setAdId(id: String?) {
        unitId = id ?: ""
    }

    fun setAdUnitId(id: String?) = setAdId(id)

    fun unitId(id: String?) = setAdId(id)

    fun setShowMode(mode: Int) {
        this.mode = mode
    }

    fun setShowType(mode: Int) = setShowMode(mode)

    fun setLoadMode(mode: Int) = setShowMode(mode)

    fun showLimit(mode: Int) = setShowMode(mode)

    fun onLoadSuccess(action: () -> Unit) {
        loadSuccessAction = action
    }

    fun onShowSuccess(action: () -> Unit) {
        showSuccessAction = action
    }

    fun onShown(action: () -> Unit) = onShowSuccess(action)

    fun onClosed(action: () -> Unit) {
        closedAction = action
    }

    fun onComplete(action: () -> Unit) {
        completeAction = action
    }

    fun setOnComplete(action: () -> Unit) = onComplete(action)

    /** True once the request has ended and the screen's closing callbacks have run. */
    fun isEnded(): Boolean = ended

    val onReady: () -> Unit = { markLoaded() }

    val onShow: () -> Unit = {
        markLoaded()
        if (!shown) {
            shown = true
            showSuccessAction()
        }
    }

    val onClose: () -> Unit = { end() }

    val onFinish: () -> Unit = { end() }

    val onComplete: () -> Unit = { end() }

    val onFailed: () -> Unit = { end() }

    val onError: (String) -> Unit = { message -> log(message) }

    val onLoadFailed: (String) -> Unit = { message -> log(message) }

    val onRenderFail: (String) -> Unit = { message -> log(message) }

    val onRetryExhausted: (String) -> Unit = { message -> log(message) }

    private fun markLoaded() {
        if (!loaded) {
            loaded = true
            loadSuccessAction()
        }
    }

    private fun end() {
        if (!ended) {
            ended = true
            closedAction()
            completeAction()
        }
    }

    private fun log(message: String) {
        Logger.logDebugTagged(TAG, "$unitId: $message")
    }

    private companion object {
        const val TAG = "AdWrapper"
    }
}
