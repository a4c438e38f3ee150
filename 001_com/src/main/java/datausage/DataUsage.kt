/*
 * Reports the device's mobile and Wi-Fi traffic (received plus sent bytes) for the current month
 * or for today through NetworkStatsManager, and checks whether the app holds the usage-stats
 * app-op. setNetworkStatsManager must be called before any traffic query, and setApp before the
 * month mobile query and the permission check, because they read those lateinit fields. Inside the
 * queries, any exception yields -1, including an unset field or a denied permission. Mobile
 * queries pass the SIM 1 subscriber id and Wi-Fi queries pass an empty one. Each window runs from
 * a computed start up to the current time.
 */
package datausage

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.util.Calendar

object DataUsage {

    private lateinit var mApp: Application
    private lateinit var networkStatsManager: NetworkStatsManager


    fun setApp(application: Application){
        mApp = application
    }

    fun setNetworkStatsManager(networkStatsManager: NetworkStatsManager){
        this.networkStatsManager = networkStatsManager
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileTrafficMonth(): Long{
        // A -1 result means the query failed. A real total is never negative, so callers can tell
        // the two apart.
        return try {
            val ns =
                networkStatsManager
                    .querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        getSubscriberId3(mApp, 0), getMonthStartMillis(),
                        System.currentTimeMillis()
                    )
            // mobile流量
            val till = ns.rxBytes + ns.txBytes
            till
        } catch (e: Exception) {
            -1
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiTrafficMonth(): Long{
        return try {
            val ns =
                networkStatsManager
                    .querySummaryForDevice(
                        ConnectivityManager.TYPE_WIFI, "", getMonthStartMillis(),
                        System.currentTimeMillis()
                    )
            // wifi流量
            val tz = ns.rxBytes + ns.txBytes
            tz
        } catch (e: Exception) {
            -1
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileTrafficToday(context: Context): Long{
        return try {
            val ns =
                networkStatsManager
                    .querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        getSubscriberId3(context, 0),
                        getTodayStartMillis(),
                        System.currentTimeMillis()
                    )
            // mobile流量
            val till = ns.txBytes + ns.rxBytes
            till
        } catch (e: Exception) {
            -1
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiTrafficToday(): Long{
        return try {
            val ns =
                networkStatsManager
                    .querySummaryForDevice(
                        ConnectivityManager.TYPE_WIFI, "", getTodayStartMillis(),
                        System.currentTimeMillis()
                    )
            // wifi流量
            val tz = ns.txBytes + ns.rxBytes
            tz
        } catch (e: Exception) {
            -1
        }
    }



    private fun getMonthStartMillis(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0
        )
        // Moves the date back to the first day of the same month after the time is zeroed. For
        // example, 17 March 14:30:10 becomes 1 March 00:00:00 in the default time zone.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        return calendar.timeInMillis
    }

    /**
     * Index 0 reads the subscriber id from TelephonyManager and any other index gives "". If the
     * read throws, the calling query catches it and returns -1.
     */
    private fun getSubscriberId3(context: Context, telephonyManager: Int): String? {
        return if (telephonyManager == 0) { //if sim1
            val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyService.subscriberId //for sim 1
        } else {
            ""
        }
    }

    /**
     * Zeroes every field below the day, so 14:30:15.250 today becomes 00:00:00.000 today in the
     * default time zone.
     */
    private fun getTodayStartMillis(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Reads mApp outside any try, so calling this before setApp throws instead of returning false.
     */
    fun hasUsageStatsPermission(): Boolean {
        val aom = mApp.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = aom.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), mApp.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }
}
