/*
 * Turns the sticky battery broadcast into a UiState held in stateLiveData. The init block
 * registers the receiver and seeds the state from the intent that registration returns, each later
 * broadcast replaces the state, and onCleared unregisters the receiver. toState is a pure mapping
 * that works on any battery intent.
 */
package app.state

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.Locale

/** The battery state from the battery broadcast, kept while the page is open. */
class BatteryViewModel(application: Application) : AndroidViewModel(application) {

    class UiState(
        val percent: Int,
        val isCharging: Boolean,
        /** health */
        val note: String,
        /** temperature */
        val subtitle: String,
        /** voltage */
        val hint: String,
        /** technology */
        val value: String,
        /** power source */
        val count: String
    ) {
        /**
         * Percent as a fraction: 73 gives 0.73.
         */
        val progress: Float get() = percent / 100f
    }

    val stateLiveData = MutableLiveData<UiState>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A receiver registered without a handler runs on the main thread, so value can be set
            // directly.
            stateLiveData.value = toState(intent)
        }
    }

    init {
        // registerReceiver returns the current sticky battery intent, or null if none has been
        // sent yet; then stateLiveData stays empty until the first broadcast.
        application.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let {
            stateLiveData.value = toState(it)
        }
    }

    override fun onCleared() {
        // Pairs with the registration in init. The application outlives the view model, so without
        // this the receiver would keep firing into a dead state holder.
        getApplication<Application>().unregisterReceiver(receiver)
    }

    companion object {
        fun toState(intent: Intent): UiState {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            // A missing or non-positive scale falls back to 100, so the percent division never
            // divides by zero.
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).takeIf { it > 0 } ?: 100
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            // Health values without a case, such as an unspecified failure, get the fallback text.
            val health = when (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
                BatteryManager.BATTERY_HEALTH_GOOD -> "良好"
                BatteryManager.BATTERY_HEALTH_OVERHEAT -> "过热"
                BatteryManager.BATTERY_HEALTH_DEAD -> "损坏"
                BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "电压过高"
                BatteryManager.BATTERY_HEALTH_COLD -> "过冷"
                else -> "未知"
            }
            // Value 0 means unplugged and, like any unmatched value, shows the battery text.
            val plug = when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
                BatteryManager.BATTERY_PLUGGED_AC -> "交流电"
                BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "无线充电"
                else -> "电池"
            }
            // Percent uses integer math: level 45 of scale 50 gives 90. Temperature arrives in
            // tenths of a degree (315 gives 31.5℃) and voltage in millivolts (4012 gives 4.01V). A
            // full battery also counts as charging.
            return UiState(
                level * 100 / scale,
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL,
                health,
                String.format(Locale.CHINA, "%.1f℃", intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f),
                String.format(Locale.CHINA, "%.2fV", intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f),
                intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "未知",
                plug
            )
        }
    }
}
