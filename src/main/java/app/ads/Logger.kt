package app.ads

import com.blankj.utilcode.util.v

/**
 * Log
 */
object Logger {

    private var logName = "xLog"

    /**
     * Only isEnabled reads this flag; the log methods forward to v whether it is set or not.
     */
    private var enabled = false
    private var buffer = StringBuilder("")


    fun logVerbose(any: Any?) {
        v.l(any)
    }

    fun logVerboseTagged(tag: String? = null, any: Any?) {
        v.m(tag, any)
    }


    fun logDebug(any: Any?) {
        v.o(any)
    }

    fun logDebugTagged(tag: String? = null, any: Any?) {
        v.p(tag, any)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun logInfo(any: Any?) {
        v.F(any)
    }

    fun logInfoTagged(tag: String? = null, any: Any?) {
        v.G(tag, any)
    }


    /**
     * Sets the log name and switches logging on or off.
     */
    fun configure(
        logName: String,
        enabled: Boolean,
    ) {
        this.logName = logName
        this.setEnabled(enabled)

        // The flag also goes into v's config here, so setEnabled alone does not change what v
        // does.
        val config = v.y()
        config.P(enabled)
        config.T(true)
        config.U(2)

    }

    fun setEnabled(enabled: Boolean) {
        Logger.enabled = enabled
    }

    fun logWarn(any: Any?) {
        v.c0(any)
    }

    fun logWarnTagged(tag: String? = null, any: Any?) {
        v.d0(tag, any)
    }


}
