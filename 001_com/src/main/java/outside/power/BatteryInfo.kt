/*
 * Reads the current battery percentage from the sticky battery-changed broadcast and returns
 * charge-session values stored in PowerPrefs. The stored getters need PowerPrefs.init to have run
 * first, and each returns 0 when its key was never written.
 */
package outside.power

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryInfo {

    fun getBatteryLevel(context: Context): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, ifilter)
        // Passing a null receiver returns the last sticky broadcast without registering anything;
        // with no broadcast the level is 0.
        return if (batteryStatus != null) getBatteryPercent(batteryStatus) else 0
    }

    /**
     * The float division keeps precision when the scale isn't 100, e.g. level 3 on scale 4 gives
     * 75.
     */
    fun getBatteryPercent(intent: Intent): Int {
        return (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 /
                intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()).toInt()
    }

    fun getBatteryLevelEnd(): Int {
        return PowerPrefs.getInt("battery_level_end", 0)
    }

    fun getBatteryLevelStart(): Int {
        return PowerPrefs.getInt("battery_level_start", 0)
    }

    fun getChargingStartTime(): Long {
        return PowerPrefs.getLong("power_charging_start", 0)
    }

    fun getChargingEndTime(): Long {
        return PowerPrefs.getLong("power_charging_end", 0)
    }
}
