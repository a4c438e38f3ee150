package com.tornenex.server.ctsbrush.function.traffic

import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NetworkUsageHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun bucket(rx: Long, tx: Long) = NetworkStats.Bucket().apply {
        for ((name, v) in listOf("mRxBytes" to rx, "mTxBytes" to tx)) {
            NetworkStats.Bucket::class.java.getDeclaredField(name).apply { isAccessible = true }.setLong(this, v)
        }
    }

    /** Device totals: Wi-Fi since midnight 30+70, since the 1st 300+700; mobile since the 1st 5+5. */
    private val stats = object : NetworkStatsManager(app, null) {
        override fun querySummaryForDevice(type: Int, subscriberId: String?, start: Long, end: Long): NetworkStats.Bucket {
            assertTrue(end >= start)
            val midnight = start == NetworkUsageHelper.todayStartMillis
            return when {
                type == ConnectivityManager.TYPE_WIFI && midnight -> bucket(30, 70)
                type == ConnectivityManager.TYPE_WIFI -> bucket(300, 700)
                midnight -> throw IllegalStateException("no mobile stats today")
                else -> bucket(5, 5)
            }
        }
    }

    @Test
    fun dayAndMonthTotalsComeFromTheirOwnPeriods() {
        NetworkUsageHelper.init(app, stats)
        assertEquals(100L, NetworkUsageHelper.getWifiDailyTotal())
        assertEquals(30L, NetworkUsageHelper.getWifiDailyRxBytes())
        assertEquals(70L, NetworkUsageHelper.getWifiDailyTxBytes())
        assertEquals(1000L, NetworkUsageHelper.getWifiMonthlyTotal())
        assertEquals(10L, NetworkUsageHelper.getMobileMonthlyTotal())
        // A failed query reads -1, not 0.
        assertEquals(-1L, NetworkUsageHelper.getMobileDailyTotal(app))

        val day = Calendar.getInstance().apply { timeInMillis = NetworkUsageHelper.todayStartMillis }
        val month = Calendar.getInstance().apply { timeInMillis = NetworkUsageHelper.monthStartMillis }
        val now = Calendar.getInstance()
        assertEquals(listOf(now[Calendar.DAY_OF_MONTH], 0, 0, 0, 0),
            listOf(day[Calendar.DAY_OF_MONTH], day[Calendar.HOUR_OF_DAY], day[Calendar.MINUTE], day[Calendar.SECOND], day[Calendar.MILLISECOND]))
        assertEquals(listOf(now[Calendar.MONTH], 1, 0, 0, 0),
            listOf(month[Calendar.MONTH], month[Calendar.DAY_OF_MONTH], month[Calendar.HOUR_OF_DAY], month[Calendar.MINUTE], month[Calendar.SECOND]))
    }
}
