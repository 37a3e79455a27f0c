package app.ads

/**
 * The events a popup showing reports, each once per showing (its uuid), and whether the showing
 * reached the screen.
 */
object PopupReporter {

    private val reported = HashSet<String>()
    private val shown = HashSet<String>()

    /** Runs [onFirst] the first time [eventId] is reported for [uuid]; [markShown] records the showing as shown. */
    fun report(eventId: String, uuid: String, markShown: Boolean, onFirst: () -> Unit) {
        val first = synchronized(this) {
            if (markShown) shown.add(uuid)
            reported.add("$eventId|$uuid")
        }
        if (first) onFirst()
    }

    /** The showing [uuid] reached the screen. */
    fun isReported(uuid: String): Boolean = synchronized(this) { uuid in shown }
}
