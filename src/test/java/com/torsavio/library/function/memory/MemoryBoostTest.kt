/*
 * Tests the memory boost flow under Robolectric with shadowed package, usage-stats and app-op
 * services. setUp registers three apps with fresh usage records and clears MemoryCleaner's static
 * map of recent kills. One test drives MemoryAccelerateViewModel's load and speed-up through its
 * LiveData. The other calls MemoryCleaner directly to check the usage-access gate and how long a
 * killed app stays hidden.
 */
package com.torsavio.library.function.memory

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import app.core2.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class MemoryBoostTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val activityManager get() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /**
     * Installs the package with the given ApplicationInfo flags and adds a usage record covering
     * the last second. The tests treat that record as the app running.
     */
    private fun runningApp(name: String, appFlags: Int = 0) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; flags = appFlags }
        })
        val now = System.currentTimeMillis()
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(name).setFirstTimeStamp(now - 1000).setLastTimeStamp(now).build())
    }

    private fun usageAccess(mode: Int) = shadowOf(context.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, mode)

    /**
     * Polls every 20 ms for at most 10 s, idling the main looper so posted LiveData values land.
     * It returns quietly on timeout and lets the next assert report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Before
    fun setUp() {
        AppGlobals.appContext = context
        // The map is static, so a kill in one test would otherwise hide that app in the next.
        MemoryCleaner.recentlyKilled.clear()
        runningApp("com.music.app")
        runningApp("com.system.app", ApplicationInfo.FLAG_SYSTEM)
        runningApp("com.zxly.cleaner")
    }

    @Test
    fun boostListsTheRunningUserAppsAndKillsThem() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val viewModel = MemoryAccelerateViewModel()
        viewModel.loadMemoryAppInfo()
        waitFor { viewModel.memoryAppInfoLive.value != null }
        // The system-flagged app and com.zxly.cleaner are both expected to be left out.
        assertEquals(listOf("com.music.app"), viewModel.memoryAppInfoLive.value!!.map { it.packageName })
        assertTrue(viewModel.memoryAppInfoLive.value!![0].appMemoryUsed > 0)

        viewModel.startSpeedUp()
        waitFor { viewModel.cleanAppCompleteLive.value == true }
        // The shadow ActivityManager records the last package passed to killBackgroundProcesses.
        assertEquals("com.music.app", shadowOf(activityManager).backgroundPackage)
        assertEquals(0, viewModel.memoryAppCountLive.value)
    }

    @Test
    fun killedAppsStayHiddenForThreeMinutesAndNothingIsListedWithoutUsageAccess() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.PACKAGE_USAGE_STATS")
        assertTrue(MemoryCleaner.getKillableApps(context).isEmpty())

        usageAccess(AppOpsManager.MODE_ALLOWED)
        MemoryCleaner.killApp(context, "com.music.app")
        assertTrue(MemoryCleaner.getKillableApps(context).isEmpty())

        // 3 × 60 × 1000 + 1 puts the kill 180,001 ms ago, one millisecond past the three-minute
        // window.
        MemoryCleaner.recentlyKilled["com.music.app"] = System.currentTimeMillis() - 3 * 60 * 1000 - 1
        assertEquals(listOf("com.music.app"), MemoryCleaner.getKillableApps(context).map { it.packageName })
        // Listing the app again also removes its expired entry.
        assertFalse(MemoryCleaner.recentlyKilled.containsKey("com.music.app"))
    }
}
