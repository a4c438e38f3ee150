/*
 * Seeds NetworkStatsService with usage records at chosen times and initialises NetworkUsageHelper
 * with the platform NetworkStatsManager. It then checks that daily and monthly totals count only
 * records inside their period. It also pins both period starts to midnight and checks the -1
 * result when usage access is refused.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStatsManager
import android.os.Process
import driver.NetworkStatsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NetworkUsageHelperTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun dayAndMonthTotalsCountOnlyTheirOwnPeriods() {
        NetworkStatsService.publish()
        val today = NetworkUsageHelper.todayStartMillis
        val month = NetworkUsageHelper.monthStartMillis
        // The third and fourth arguments come back as received and sent bytes, 30 and 70 below,
        // and the second picks Wi-Fi (true) or mobile (false).
        NetworkStatsService.add(1, true, 30, 70, today)
        NetworkStatsService.add(1, false, 4, 6, today)
        // Yesterday counts in the month (unless today is the 1st), last month in neither.
        NetworkStatsService.add(2, true, 400, 500, today - 1)
        NetworkStatsService.add(2, true, 9000, 0, month - 1)
        NetworkUsageHelper.init(app, app.getSystemService(NetworkStatsManager::class.java)!!)
        assertEquals(listOf(100L, 30L, 70L), listOf(NetworkUsageHelper.getWifiDailyTotal(),
            NetworkUsageHelper.getWifiDailyRxBytes(), NetworkUsageHelper.getWifiDailyTxBytes()))
        // Worked numbers: today's 30 + 70 plus yesterday's 400 + 500 give 1000, or 100 on the 1st.
        // The 9000 record sits 1 ms before the month start and adds nothing, and mobile sums 4 + 6
        // = 10.
        assertEquals(if (today > month) 1000L else 100L, NetworkUsageHelper.getWifiMonthlyTotal())
        assertEquals(10L, NetworkUsageHelper.getMobileMonthlyTotal())

        val day = Calendar.getInstance().apply { timeInMillis = today }
        val first = Calendar.getInstance().apply { timeInMillis = month }
        val now = Calendar.getInstance()
        // todayStartMillis must land on today's midnight, and monthStartMillis on the 1st of the
        // current month at midnight, field by field in the local calendar.
        assertEquals(listOf(now[Calendar.DAY_OF_MONTH], 0, 0, 0, 0),
            listOf(day[Calendar.DAY_OF_MONTH], day[Calendar.HOUR_OF_DAY], day[Calendar.MINUTE], day[Calendar.SECOND], day[Calendar.MILLISECOND]))
        assertEquals(listOf(now[Calendar.MONTH], 1, 0, 0, 0),
            listOf(first[Calendar.MONTH], first[Calendar.DAY_OF_MONTH], first[Calendar.HOUR_OF_DAY], first[Calendar.MINUTE], first[Calendar.SECOND]))

        // Without usage access the service refuses: a failed query reads -1, not 0.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        assertEquals(-1L, NetworkUsageHelper.getMobileDailyTotal(app))
    }
}
