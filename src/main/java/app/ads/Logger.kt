package app.ads

import com.blankj.utilcode.util.LogUtils

/**
 * Log
 */
object Logger {

    private var logName = "xLog"

    /**
     * Only isEnabled reads this flag; the log methods forward to LogUtils whether it is set or not.
     */
    private var enabled = false
    private var buffer = StringBuilder("")


    fun logVerbose(any: Any?) {
        LogUtils.v(any)
    }

    fun logVerboseTagged(tag: String? = null, any: Any?) {
        LogUtils.vTag(tag, any)
    }


    fun logDebug(any: Any?) {
        LogUtils.d(any)
    }

    fun logDebugTagged(tag: String? = null, any: Any?) {
        LogUtils.dTag(tag, any)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun logInfo(any: Any?) {
        LogUtils.i(any)
    }

    fun logInfoTagged(tag: String? = null, any: Any?) {
        LogUtils.iTag(tag, any)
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

        // The flag also goes into LogUtils' config here, so setEnabled alone does not change what LogUtils
        // does.
        val config = LogUtils.getConfig()
        config.setLogSwitch(enabled)
        config.setConsoleSwitch(true)
        config.setConsoleFilter(LogUtils.V)

    }

    fun setEnabled(enabled: Boolean) {
        Logger.enabled = enabled
    }

    fun logWarn(any: Any?) {
        LogUtils.w(any)
    }

    fun logWarnTagged(tag: String? = null, any: Any?) {
        LogUtils.wTag(tag, any)
    }


}
