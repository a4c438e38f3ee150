/*
 * Sends a one-time "alive" report a fixed delay after the first start time recorded on this
 * device. scheduleAlarm saves that start time and works out the due time. If the due time has
 * passed, it reports at once on a background thread. Otherwise it sets an exact wake-up alarm
 * whose broadcast reaches onReceive, which starts the same thread. The thread sets a stored
 * "triggered" flag only after a successful report, so later schedules and alarms return early.
 * Both stored values live under "AliveReportPrefs"; each read copies a missing value over from
 * plain SharedPreferences of the same name.
 */
package com.jalritec.module_base.utils.receiver

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.jalritec.module_base.utils.ReportKeyEventUtils
import app.preference.base.AppPreferences
import tracker.TrackerManager

class AliveReportReceiver : BroadcastReceiver() {
    /**
     * Does the report off the caller's thread, because onReceive and usual scheduleAlarm callers
     * run on the main thread.
     */
    private class AliveReportThread(private val context: Context) : Thread("AliveReport") {
        override fun run() {
            try {
                // Checked again here because an alarm set before an earlier direct report can
                // still fire; that thread then stops here.
                if (hasTriggered(context)) {
                    Log.d("LBE-Sec", "AliveReport HAS_TRIGGERED")
                    return
                }
                val fes = ReportKeyEventUtils.reportEventData2("9", context)
                // The flag is set only on a non-null result, so a failed report stays pending and
                // is tried again on the next schedule or alarm.
                if (fes != null) {
                    storeTriggered(context, true)
                    TrackerManager.getInstance(context).track("alarm_report")
                    Log.i(
                        "LBE-Sec",
                        "AliveReport ReportE.FIRST_ALIVE_10_MINUTE_AFTER_INSTALL success"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("LBE-Sec", "AliveReportReceiver Exception:" + e.message)
            }
        }
    }

    @SuppressLint("LogNotTimber", "ApplySharedPref")
    override fun onReceive(context: Context, intent: Intent?) {
        // Only the action that scheduleAlarm puts on its intent starts a report; any other intent
        // is ignored.
        if (intent != null && TextUtils.equals(
                intent.action,
                context.packageName + ".ALIVE_REPORT_ALARM_ACTION"
            )
        ) {
            startReportThread(context)
            Log.d("LBE-Sec", "AliveReportReceiver onReceive:" + intent.action)
        }
    }

    companion object {
        @SuppressLint("ApplySharedPref")
        fun storeTriggered(context: Context, triggered: Boolean) {
            AppPreferences.getInstance(context).getPreferences("AliveReportPrefs")
                .edit().putBoolean("AliveReportHasTriggered", triggered).apply()
        }

        @SuppressLint("LogNotTimber", "ApplySharedPref")
        fun startReportThread(context: Context) {
            AliveReportThread(context).start()
        }

        fun hasTriggered(context: Context): Boolean {
            val preferences = AppPreferences.getInstance(context).getPreferences("AliveReportPrefs")
            // When the key is absent, the legacy value, or false, is written to the new store, so
            // later calls take the first branch.
            return if (preferences.contains("AliveReportHasTriggered")) {
                preferences.getBoolean("AliveReportHasTriggered", false)
            } else {
                // 兼容老版本，从原来 SharedPreferences 迁移过来
                val legacyPrefs =
                    context.getSharedPreferences("AliveReportPrefs", Context.MODE_PRIVATE)
                val oldValue = legacyPrefs.getBoolean("AliveReportHasTriggered", false)
                preferences.edit().putBoolean("AliveReportHasTriggered", oldValue).apply()
                oldValue
            }
        }

        fun getFirstStartTime(context: Context): Long {
            val preferences = AppPreferences.getInstance(context).getPreferences("AliveReportPrefs")
            if (preferences.contains("first_start_time")) {
                return preferences.getLong("first_start_time", 0)
            } else {
                // 兼容老版本，从原来 SharedPreferences 迁移过来
                val legacyPrefs =
                    context.getSharedPreferences("AliveReportPrefs", Context.MODE_PRIVATE)
                // Yields 0 when neither store holds a time; that 0 is also copied over, and
                // scheduleAlarm reads 0 as a first install.
                val oldValue = legacyPrefs.getLong("first_start_time", 0)
                preferences.edit().putLong("first_start_time", oldValue).apply()
                return oldValue
            }
        }

        fun saveFirstStartTime(context: Context, time: Long) {
            AppPreferences.getInstance(context).getPreferences("AliveReportPrefs")
                .edit().putLong("first_start_time", time).apply()
        }

        //第一次运行runtimeInMillis毫秒后上报
        @SuppressLint("UnspecifiedImmutableFlag", "ApplySharedPref", "LogNotTimber")
        fun scheduleAlarm(context: Context?, runtimeInMillis: Long) {
            if (context == null) return
            if (hasTriggered(context)) {
                Log.d("LBE-Sec", "AliveReport HAS_TRIGGERED")
                return
            }

            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // 读取已保存的首次启动时间
            var firstStartTime = getFirstStartTime(context)

            // 如果没有保存过，说明是首次安装
            if (firstStartTime == 0L) {
                firstStartTime = System.currentTimeMillis()
                saveFirstStartTime(context, firstStartTime)
            }

            // 计算目标触发时间
            val triggerAtMillis =
                firstStartTime + runtimeInMillis

            // Example: a first start of 1,000,000 ms with runtimeInMillis 600,000 gives a due time
            // of 1,600,000. If now is 1,700,000, the report starts at once; if now is 1,200,000,
            // an alarm is set.
            val currentTime = System.currentTimeMillis()

            // 如果已经过了触发时间，直接上报
            if (triggerAtMillis <= currentTime) {
                startReportThread(context)
                return
            }

            val intent = Intent(context, AliveReportReceiver::class.java).apply {
                action = context.packageName + ".ALIVE_REPORT_ALARM_ACTION"
            }

            // Fixed request code 13690 with FLAG_CANCEL_CURRENT replaces any earlier pending
            // intent for this alarm, so only the latest schedule stays pending.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 13690, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // RTC_WAKEUP takes wall-clock time, matching the System.currentTimeMillis values
            // above; this call still fires while the device idles.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                pendingIntent
            )
            Log.d("LBE-Sec", "AliveReport init triggerAtMillis:$triggerAtMillis")
        }

        @JvmStatic
        @SuppressLint("UnspecifiedImmutableFlag", "ApplySharedPref", "LogNotTimber")
        fun schedule(context: Context?, runtimeInMillis: Long) {
            scheduleAlarm(context, runtimeInMillis)
        }
    }
}
