/*
 * Tests the traffic monitor screen against NetworkStatsService, which is published before each
 * test and filled with usage records before the screen starts. Usage access is switched through
 * the AppOpsManager shadow. Without access, the screen asks for it, and its grant handler opens
 * the usage-access settings. With access, the scan runs on main-looper time and ends by starting a
 * result page, whose describe extra holds a JSON summary, and by finishing the screen.
 */
package com.tornenex.server.ctsbrush.function.flowmonitor

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.traffic.NetworkUsageHelper
import driver.NetworkStatsService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PanshiFlowMonitorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun trafficService() {
        // Runs any queued main-looper tasks, then publishes the service for the screen to read.
        ShadowLooper.idleMainLooper()
        NetworkStatsService.publish()
    }

    /**
     * Sets the usage-stats app op for this app's uid and package. MODE_IGNORED leaves the screen
     * without access and MODE_ALLOWED grants it.
     */
    private fun usageAccess(mode: Int) {
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    @Test
    fun withoutUsageAccessItAsksForItAndTheGrantButtonOpensTheSettings() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        val activity = Robolectric.buildActivity(PanshiFlowMonitorActivity::class.java).setup().get()
        // The decor view is passed as the clicked view to the listener.
        val grant = activity.window.decorView.rootView
        // The dialog is in its own window: press its grant button through the activity's listener.
        activity.onOpenSettingsClick(grant)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withUsageAccessTheScanEndsOnTheResultPageWithTheTrafficSummary() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val today = NetworkUsageHelper.todayStartMillis
        NetworkStatsService.add(1, true, 2_000_000, 1_000_000, today)
        NetworkStatsService.add(1, false, 1_000_000, 0, today)
        // Yesterday counts in the month (unless today is the 1st), last month in neither.
        NetworkStatsService.add(2, false, 5_000_000, 0, today - 1)
        NetworkStatsService.add(2, true, 90_000_000, 0, NetworkUsageHelper.monthStartMillis - 1)
        val activity = Robolectric.buildActivity(PanshiFlowMonitorActivity::class.java).setup().get()
        // Ten seconds of looper time let the scan's delayed steps reach the result page.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(app.getString(R.string.flow_monitor), result.getStringExtra("title"))
        val summary = JSONObject(result.getStringExtra("describe")!!)
        // If today is the 1st, todayStartMillis equals monthStartMillis and yesterday's record
        // falls before the month.
        val month = if (today > NetworkUsageHelper.monthStartMillis) "6MB" else "1MB"
        // Wifi day and month are 2_000_000 + 1_000_000 from today's record flagged true. Mobile
        // day is today's 1_000_000 flagged false, and mobile month adds yesterday's 5_000_000 to
        // make 6MB. The 90_000_000 record dated before monthStartMillis counts in neither.
        assertEquals(mapOf("mobile_month" to month, "mobile_day" to "1MB", "wifi_month" to "3MB", "wifi_day" to "3MB"),
            summary.keys().asSequence().associateWith { summary[it] })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPauseWithoutAStopStillOpensTheResultPageOnce() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val controller = Robolectric.buildActivity(PanshiFlowMonitorActivity::class.java).setup()
        controller.pause().resume()
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.flow_monitor), shadowOf(controller.get()).nextStartedActivity.getStringExtra("title"))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
