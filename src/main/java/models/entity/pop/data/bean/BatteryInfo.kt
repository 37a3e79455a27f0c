package models.entity.pop.data.bean

import android.content.Intent
import android.os.BatteryManager

/**
 * The battery state a battery-changed intent carries: [level] in percent, -1 when unknown.
 */
class BatteryInfo(intent: Intent?) {

    val level: Int = run {
        val raw = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        if (raw < 0 || scale <= 0) -1 else raw * 100 / scale
    }
}
