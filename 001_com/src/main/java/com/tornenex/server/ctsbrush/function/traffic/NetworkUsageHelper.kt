/*
 * Reads network usage byte counts for the device from NetworkStatsManager, for mobile data or
 * Wi-Fi, over either today or the current month. init must run first to store the Application and
 * the manager, because every query reads them with `!!`. Before init, the query methods catch the
 * resulting exception and return -1 or null, but hasUsageStatsPermission throws. Each query runs
 * from a computed start (local midnight today or the first of the month) up to the current time.
 * Mobile queries also pass a subscriber id looked up through getSubscriberId2.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.util.Calendar

object NetworkUsageHelper {
    /**
     * Can only be set through init. The activity also checks it for null to decide whether init
     * has already run.
     */
    var application: Application? = null
        private set
    private var networkStatsManager: NetworkStatsManager? = null

    /**
     * Nothing guards a repeat call; each call replaces both stored references.
     */
    fun init(application: Application, networkStatsManager: NetworkStatsManager) {
        this.networkStatsManager = networkStatsManager
        this.application = application
    }
    /**
     * Asks AppOps whether the usage-stats operation is allowed for this app's uid and package.
     * Every mode other than MODE_ALLOWED returns false.
     */
    fun hasUsageStatsPermission(): Boolean {
        val appOps = application!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val uid = Process.myUid()
        val packageName = application!!.packageName
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
            uid, packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun queryNetworkStats(networkType: Int, context: Context): NetworkStats? {
        // Returns the NetworkStats object for the caller to iterate. Any Throwable, including a
        // call before init, is printed and the method returns null.
        try {
            return networkStatsManager!!.querySummary(networkType,
                getSubscriberId2(context, networkType), todayStartMillis, System.currentTimeMillis()
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileDailyTotal(context: Context): Long {
        return try {
            val subscriberId: String? = getSubscriberId2(context, ConnectivityManager.TYPE_MOBILE)
            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE,
                subscriberId,
                todayStartMillis,
                System.currentTimeMillis()
            )
            bucket.txBytes + bucket.rxBytes
        } catch (ex: Exception) {
            -1
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileDailyTxBytes(context: Context): Long {
        return try {
            val subscriberId: String? = getSubscriberId2(context, ConnectivityManager.TYPE_MOBILE)
            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE,
                subscriberId,
                todayStartMillis,
                System.currentTimeMillis()
            )
            bucket.txBytes
        } catch (ex: Exception) {
            -1
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileDailyRxBytes(context: Context): Long {
        return try {
            val subscriberId: String? = getSubscriberId2(context, ConnectivityManager.TYPE_MOBILE)
            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE,
                subscriberId,
                todayStartMillis,
                System.currentTimeMillis()
            )
            bucket.rxBytes
        } catch (ex: Exception) {
            -1
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiDailyTotal(): Long {
        return try {
            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI,
                "",
                todayStartMillis,
                System.currentTimeMillis()
            )
            bucket.txBytes + bucket.rxBytes
        } catch (ex: Exception) {
            -1
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiDailyTxBytes(): Long {
        return try {

            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI,
                "",
                todayStartMillis,
                System.currentTimeMillis()
            )
            bucket.txBytes
        } catch (ex: Exception) {
            -1
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiDailyRxBytes(): Long {
        return try {

            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI,
                "",
                todayStartMillis,
                System.currentTimeMillis()
            )
            bucket.rxBytes
        } catch (ex: Exception) {
            -1
        }
    }
    @RequiresApi(Build.VERSION_CODES.M)
    fun getMobileMonthlyTotal(): Long {
        return try {
            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_MOBILE,
                getSubscriberId2(application!!, ConnectivityManager.TYPE_MOBILE),
                monthStartMillis,
                System.currentTimeMillis()
            )
            bucket.txBytes + bucket.rxBytes
        } catch (ex: Exception) {
            -1
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getWifiMonthlyTotal(): Long {
        return try {
            val bucket = networkStatsManager!!.querySummaryForDevice(
                ConnectivityManager.TYPE_WIFI,
                "",
                monthStartMillis,
                System.currentTimeMillis()
            )
            bucket.txBytes + bucket.rxBytes
        } catch (ex: Exception) {
            -1
        }
    }

    // Only mobile networks have a subscriber id; any failure yields null.
    fun getSubscriberId2(context: Context?, networkType: Int): String? {
        if (ConnectivityManager.TYPE_MOBILE == networkType) {
            try {
                // A null context fails at `!!` inside the try, so it also ends in a null result.
                val tm =
                    context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tm.subscriberId
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return null
    }

    /**
     * Recomputed on every read. It zeroes the hour, minute, second and millisecond of the current
     * local time, so 14:35:10.250 becomes 00:00:00.000 of the same day.
     */
    val todayStartMillis: Long
        get() {
            val c = Calendar.getInstance()
            c[Calendar.HOUR_OF_DAY] = 0
            c[Calendar.SECOND] = 0
            c[Calendar.MINUTE] = 0
            c[Calendar.MILLISECOND] = 0
            return c.timeInMillis
        }
    val monthStartMillis: Long
        get() {
            val c = Calendar.getInstance()
            // Keeps today's date and zeroes the time. The day is then moved to the actual minimum
            // day of the month, so the 17th at 09:12 becomes the 1st at 00:00:00.000 of the same
            // month.
            c.set(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], 0, 0, 0)
            c[Calendar.MILLISECOND] = 0
            c[Calendar.DAY_OF_MONTH] = c.getActualMinimum(Calendar.DAY_OF_MONTH)
            return c.timeInMillis
        }
}
