package battery.charge.monitor

import storage.common.base.data.prefs.DataStoreExt

/**
 * Times the charging: the power-connected event starts a charge, power-disconnected ends it and
 * keeps its length as the latest charge duration.
 */
object ChargeMonitor {

    private const val CHARGE_START_KEY = "charge_start_time"
    private const val CHARGE_DURATION_KEY = "charge_last_duration"

    /** How long the last finished charge lasted, e.g. "1h 05min"; empty before the first. */
    val latestChargeDuration: String
        get() = DataStoreExt.getValue(CHARGE_DURATION_KEY, "")

    fun onPowerConnected(now: Long = System.currentTimeMillis()) {
        DataStoreExt.put(CHARGE_START_KEY, now)
    }

    /** Ends the charge begun by the last power-connected event; without one the last duration stays. */
    fun onPowerDisconnected(now: Long = System.currentTimeMillis()) {
        val start = DataStoreExt.getValue(CHARGE_START_KEY, 0L)
        if (start <= 0L || now < start) return
        val minutes = (now - start) / 60_000L
        val text = if (minutes >= 60) String.format("%dh %02dmin", minutes / 60, minutes % 60) else "${minutes}min"
        DataStoreExt.put(CHARGE_DURATION_KEY, text)
        DataStoreExt.put(CHARGE_START_KEY, 0L)
    }

    /** The extra under which a notification's close button names the notification it closes. */
    fun getNotifyExtraKey(): String = "notify_id"
}
