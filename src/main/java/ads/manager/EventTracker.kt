package ads.manager

import app.ads.Logger

/**
 * Records the app's analytics events: each event id with its parameters goes to the log.
 */
object EventTracker {

    private const val TAG = "Event"

    fun trackEvent(eventId: String, params: Array<Pair<String, Any?>> = emptyArray(), realtime: Boolean = false) {
        Logger.logInfoTagged(TAG, "$eventId ${params.joinToString(prefix = "{", postfix = "}") { "${it.first}=${it.second}" }}${if (realtime) " realtime" else ""}")
    }

    fun onEvent(eventId: String, params: Array<Pair<String, Any?>> = emptyArray()) = trackEvent(eventId, params)

    fun logEvent(eventId: String, params: Array<Pair<String, Any?>> = emptyArray(), realtime: Boolean = false) = trackEvent(eventId, params, realtime)

    fun track(eventId: String, params: Array<Pair<String, Any?>> = emptyArray()) = trackEvent(eventId, params)

    /** The event [offset] places after [eventId]: ("100121", 1) gives "100122". */
    fun deriveEventId(eventId: String, offset: Int): String = (eventId.toLong() + offset).toString()
}
