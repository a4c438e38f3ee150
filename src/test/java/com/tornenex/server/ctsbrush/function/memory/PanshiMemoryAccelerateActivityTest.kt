/*
 * Tests the memory boost screen with one installed app that has fresh usage stats and usage access
 * granted, so the screen lists exactly one app. The first test starts the screen through launch
 * and runs the boost. It then checks that isAccelerateDue is false and that the next launch goes
 * straight to the completion page. The second test presses back during the boost, continues from
 * the stop dialog and checks that the boost still finishes.
 */
package com.tornenex.server.ctsbrush.function.memory

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import com.tornenex.server.ctsbrush.assertCompletionPage
import com.tornenex.server.ctsbrush.nextStarted
import com.tornenex.server.ctsbrush.waitFor
import com.torsavio.library.function.memory.MemoryCleaner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/**
 */
@RunWith(RobolectricTestRunner::class)
class PanshiMemoryAccelerateActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** One app used a moment ago, and usage access granted. */
    private fun runningMusicAppWithUsageAccess() {
        // recentlyKilled is shared state on MemoryCleaner, so each test starts with it empty.
        MemoryCleaner.recentlyKilled.clear()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.music.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.music.app" }
        })
        // The usage record spans from one second ago up to now, in the INTERVAL_BEST bucket.
        val now = System.currentTimeMillis()
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.music.app").setFirstTimeStamp(now - 1000).setLastTimeStamp(now).build())
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @Test
    fun boostListsTheRunningAppsAndEndsOnTheCompletionPageForAnHour() {
        runningMusicAppWithUsageAccess()

        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launched with an empty source; the started intent still carries "home" as its source, as
        // the next assertion checks.
        PanshiMemoryAccelerateActivity.launch(home, "")
        val intent = nextStarted()
        assertEquals("home", intent.getStringExtra("source"))
        val activity = Robolectric.buildActivity(PanshiMemoryAccelerateActivity::class.java, intent).setup().get()
        waitFor { activity.adapter!!.itemCount == 1 }
        assertEquals(1, activity.adapter!!.itemCount)

        activity.binding.accelerateButton.performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertCompletionPage(nextStarted())

        // Once a boost has finished, none is due, so launch goes to the completion page instead of
        // the boost screen.
        assertFalse(PanshiMemoryAccelerateActivity.isAccelerateDue())
        PanshiMemoryAccelerateActivity.launch(home, "home")
        assertCompletionPage(nextStarted())
    }

    @Test
    fun continuingFromTheStopDialogCarriesTheBoostOnToItsEnd() {
        runningMusicAppWithUsageAccess()
        val activity = Robolectric.buildActivity(PanshiMemoryAccelerateActivity::class.java).setup().get()
        waitFor { activity.adapter!!.itemCount == 1 }

        activity.binding.accelerateButton.performClick()
        // Back during the boost brings up the stop dialog held in cleanCancelDialog, whose
        // continue button lets the boost go on.
        activity.onBackPressed()
        activity.cleanCancelDialog!!.getDialog().findViewById<android.view.View>(com.tornenex.server.ctsbrush.R.id.continue_button)!!.performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Resets the stored pre_memory_accelerate_time to 0 so the value left by this test does
        // not reach later tests.
        prefs.Prefs.putLong2("pre_memory_accelerate_time", 0L)
    }
}
