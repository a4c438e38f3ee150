/*
 * Opens both traffic pages with usage access refused and checks that each raises
 * TrafficPermissionDialog. The dialog's grant button leads to the usage-access settings, and its
 * close button ends the page. The two tests differ only in the activity they build; grantThenClose
 * holds the shared steps.
 */
package com.tornenex.server.ctsbrush.function.traffic

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tornenex.server.ctsbrush.R
import dialog.TrafficPermissionDialog
import driver.NetworkStatsService
import org.junit.Assert.assertEquals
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
class TrafficScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun noUsageAccess() {
        // Drains leftover main-looper work, then publishes the stats service and sets usage access
        // to ignored for this app. Every page therefore starts without access.
        ShadowLooper.idleMainLooper()
        NetworkStatsService.publish()
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
    }

    /** The usage-access prompt of the page: grant opens the settings, close ends the page. */
    private fun grantThenClose(activity: AppCompatActivity) {
        // The dialog comes in through the fragment manager, so the looper must run before its tag
        // can be found.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("TrafficPermissionDialog") as TrafficPermissionDialog
        dialog.requireView().findViewById<View>(R.id.tv_grant)!!.performClick()
        // The settings intent is read from the application's started activities, not the page's.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        dialog.requireView().findViewById<View>(R.id.iv_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rankingPageAsksForUsageAccess() =
        grantThenClose(Robolectric.buildActivity(PanshiRuYiFlowSortActivity::class.java).setup().get())

    @Test
    fun summaryPageAsksForUsageAccess() =
        grantThenClose(Robolectric.buildActivity(PanshiRuYiTrafficActivity::class.java).setup().get())
}
