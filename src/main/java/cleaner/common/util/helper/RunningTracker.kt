package cleaner.common.util.helper

import app.ads.Logger
import app.core.common.helper.AppState

object RunningTracker {

    /** Logs whether the app is in the foreground when a boost or saver page starts. */
    fun logRunning() {
        Logger.logVerbose("running, in foreground: ${AppState.isAppInForeground()}")
    }
}
