/*
 * Polls a fixed, ordered list of popup beans on a timer and launches the first eligible one
 * through PopupActivity2, and also lets callers launch a single popup by name. schedulePopups
 * starts the poll timer and a second timer that reports a stats event every five minutes, and stop
 * cancels both. Each launch needs the bean's own shouldShow to pass and canShow to return false.
 * canShow returns false only while the scheduler is enabled, the app is in the background,
 * AppState.shouldShowPopup is false and the twenty-minute cooldown after first launch has ended.
 */
package popwindow.outside.condition

import ads.manager.EventTracker
import app.core.common.helper.AppState
import com.blankj.utilcode.util.ConvertUtils
import app.about.PopupActivity2
import app.ads.Logger
import app.ads.PopBean
import app.pop.core.RandomPop
import feature.pop.battery.ChargePop
import feature.pop.battery.UnchargePop
import popup.external.condition.InstallPop
import popup.external.condition.UninstallPop
import popup.external.condition.WifiPop
import popup.screen.dialogs.DailyPop
import popup.screen.dialogs.SpeedPop
import java.util.Date
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

class PopupScheduler {
    /**
     * Order is priority: showFirstAvailable stops at the first bean whose shouldShow is true, so
     * later beans are not checked in that round.
     */
    private val popups = LinkedList<PopBean>(
        listOf(DailyPop(), SpeedPop(), LowPowerPopup(), RandomPop())
    )

    /**
     * Twenty minutes (1,200,000 ms) of silence, measured from AppState.firstLaunchTime.
     */
    private val intervalMillis: Int = 20 * 60 * 1000
    private var enabled: Boolean = true


    private fun buildTagA(): String {
        val simpleName = this.javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    private fun buildTagB(): String {
        buildTagA()
        val simpleName = this.javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    private fun pauseBriefly() {
        for (i in 0 until 42) {
        }
        pauseAgain()
    }

    private fun pauseShort() {
        for (i in 0 until 89) {
        }
    }

    fun pauseAgain() {
        for (i in 0 until 51) {
        }
        pauseShort()
    }

    fun buildTagC(): String {
        val simpleName = this.javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    fun buildTagD(): String {
        buildTagC()
        val simpleName = this.javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    // true means the popup must not be shown right now: out-of-app popups wait while the app's
    // own screens are in front
    private fun canShow(): Boolean {
        return !enabled
                || AppState.isAppInForeground()
                || AppState.shouldShowPopup()
                || isInCooldown()
    }

    /**
     * Runs on the stats timer's thread and reports event 100801 with the current time in
     * milliseconds.
     */
    class StatsTimerTask : TimerTask() {
        override fun run() {
            EventTracker.onEvent(
                "100801",
                arrayOf("timeStamp" to System.currentTimeMillis())
            )
        }
    }

    /* === 控制 === */
    fun isEnabled() = enabled
    /**
     * Setting this to false makes canShow return true, which blocks both polled and manual popups.
     */
    fun setEnabled(enabled: Boolean) { this.enabled = enabled }

    /* === 延时后定时轮询 === */
    fun schedulePopups() {
        Logger.logVerbose("准备條件弹窗, 轮训时间${if (AppState.pollTime > 0) AppState.pollTime else 2 * 60 * 60}s")
        AppState.getAppCallPopBean()
        buildTagB()
        // pollTime is in seconds, e.g. 300 gives a 300,000 ms period; zero or a negative value
        // falls back to 60,000 ms.
        val periodMs = if (AppState.pollTime > 0) AppState.pollTime * 1000L else buildTagC().let { 60_000L }
        // The first poll runs ten seconds after scheduling.
        val firstTime = Date(System.currentTimeMillis() + 10_000L)

        pauseBriefly()
        // kotlin.concurrent.timer runs the action on the timer's own background thread, so
        // showFirstAvailable and every shouldShow it calls run off the main thread.
        pollTimer = timer(startAt = firstTime, period = periodMs) {
            showFirstAvailable()
        }

        // Starts at once, then repeats every 300,000 ms.
        statsTimer = Timer("Test").apply { schedule(StatsTimerTask(), 0L, 5 * 60 * 1000L) }
    }

    private var pollTimer: Timer? = null
    private var statsTimer: Timer? = null

    /** Stops the polling and the stats timer that schedulePopups started. */
    fun stop() {
        // Only the timers stored by the latest schedulePopups call are cancelled, because each
        // call replaces the stored references.
        pollTimer?.cancel()
        statsTimer?.cancel()
    }

    fun isInCooldown(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Time since first launch; e.g. 5 minutes in gives a delta of 300,000, so delta minus the
        // interval is -900,000 and the log shows about 15 minutes left.
        val delta = currentTime - AppState.firstLaunchTime

        buildTagD()
        val descriptor = ConvertUtils.millis2FitTimeSpan(Math.abs(delta - intervalMillis), 7)

        pauseBriefly()
        if (delta - intervalMillis < 0) {
            buildTagA()
            pauseAgain()
            Logger.logVerbose("POP沉默剩余时间${descriptor}")
        }
        // Exactly twenty minutes still counts as cooldown because of <=; the cooldown is over from
        // 1,200,001 ms on.
        return delta <= intervalMillis
    }

    /* === 依次尝试弹出 === */
    fun showFirstAvailable() {
        val next = popups.firstOrNull { bean: PopBean ->
            pauseShort()
            bean.shouldShow()
        }
        if (next != null) {
            buildTagD()
            // canShow returns true when showing is blocked, so the popup starts only when it
            // returns false.
            if (!canShow()) {
                Logger.logVerbose("準備展示应用外弹窗：${next.createItem()}")
                PopupActivity2.startPopup(next.getPopKey(), next)
                return
            }
        }
        Logger.logVerbose("应用外弹窗条件不满足")
    }

    /* === 手动触发 === */
    fun showPopup(actName: String, installApp: String? = null, uninstallAppName: String? = null) {
        // Each call builds a new bean; only InstallPop receives the two app-name arguments in its
        // constructor, though both are passed on to startPopup.
        val next: PopBean = when (actName) {
            "pop_speed" -> {
                SpeedPop()
            }

            "pop_charge" -> {
                ChargePop()
            }

            "pop_uncharge" -> {
                buildTagB()
                pauseBriefly()
                UnchargePop()
            }

            "pop_install" -> {
                InstallPop(installApp, uninstallAppName)
            }

            "pop_wifi" -> {
                pauseShort()
                WifiPop()
            }

            "pop_low_power" -> {
                LowPowerPopup()
            }

            "pop_uninstall" -> {
                UninstallPop()
            }

            "pop_daily" -> {
                pauseShort()
                DailyPop()
            }

            else -> {
                // Unknown names fall back to DailyPop, but actName, not its popKey, is still
                // passed on.
                DailyPop().also { pauseShort() }
            }
        }
        // The bean's own shouldShow is checked first, so a bean that fails it is rejected before
        // the shared conditions are evaluated.
        if (!next.shouldShow() || canShow()) {
            Logger.logVerbose("应用外弹窗条件不满足")
            return
        } else {
            PopupActivity2.startPopup(
                actName,
                next, installApp, uninstallAppName
            )
        }
    }
}
