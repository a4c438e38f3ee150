package com.tornenex.server.ctsbrush.function.flowmonitor

import android.app.AppOpsManager
import android.content.Context
import android.net.INetworkStatsService
import android.os.Process
import android.provider.Settings
import com.tornenex.server.ctsbrush.R
import datausage.DataUsage
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class PanshiFlowMonitorActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun trafficService() {
        ShadowLooper.idleMainLooper()
        // AppBase.onStartupComplete hands DataUsage the application in the ":app" process only;
        // tests run in the main process.
        DataUsage.setApp(app)
        // Robolectric publishes no traffic statistics service; an empty one answers no traffic.
        val empty = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetworkStatsService::class.java)) { _, m, _ ->
            if (m.name == "asBinder") android.os.Binder() else null
        } as INetworkStatsService
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java, empty)
    }

    private fun usageAccess(mode: Int) {
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)
    }

    @Test
    fun withoutUsageAccessItAsksForItAndTheGrantButtonOpensTheSettings() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        val activity = Robolectric.buildActivity(PanshiFlowMonitorActivity::class.java).setup().get()
        val grant = activity.window.decorView.rootView
        // The dialog is in its own window: press its grant button through the activity's listener.
        activity.onOpenSettingsClick(grant)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withUsageAccessTheScanEndsOnTheResultPageWithTheTrafficSummary() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = Robolectric.buildActivity(PanshiFlowMonitorActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(app.getString(R.string.flow_monitor), result.getStringExtra("title"))
        val summary = JSONObject(result.getStringExtra("describe")!!)
        assertEquals(setOf("mobile_month", "mobile_day", "wifi_month", "wifi_day"), summary.keys().asSequence().toSet())
        assertTrue(activity.isFinishing)
    }
}
