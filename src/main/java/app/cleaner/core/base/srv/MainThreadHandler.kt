/*
 * Gives implementing classes a single main-looper Handler shared by all of them. post and
 * postDelayed both lead into postAtUptime, which schedules on the uptime clock and uses the
 * implementing instance as the token. That token lets removeAllCallbacks cancel only this
 * instance's posts, while removeCallback removes a runnable no matter who posted it.
 */
package app.cleaner.core.base.srv

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface MainThreadHandler {
    fun getHandler(): Handler = getMainHandler()

    fun removeCallback(runnable: Runnable?) {
        if (runnable != null) getMainHandler().removeCallbacks(runnable)
    }

    fun post(runnable: Runnable?): Boolean {
        if (runnable == null) return false
        return postDelayed(runnable, 0L)
    }

    // Posts on the shared main handler with this instance as token.
    fun postAtUptime(runnable: Runnable?, uptimeMillis: Long): Boolean {
        if (runnable == null) return false
        val handler = getMainHandler()
        return handler.postAtTime(runnable, this, uptimeMillis)
    }

    fun postDelayed(runnable: Runnable?, delayMillis: Long): Boolean {
        if (runnable == null) return false
        // A negative delay is clamped to zero, so a delay of -50 schedules the runnable at the
        // current uptime.
        val baseDelay = if (delayMillis < 0L) 0L else delayMillis
        val delay = baseDelay
        return postAtUptime(runnable, SystemClock.uptimeMillis() + delay)
    }

    // Removes everything posted with this instance as token.
    fun removeAllCallbacks() { getMainHandler().removeCallbacksAndMessages(this) }

    companion object {
        /**
         * Built once with the main looper, so every posted runnable runs on the main thread.
         */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())
        fun getMainHandler(): Handler = mainHandler
    }
}
