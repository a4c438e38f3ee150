/*
 * Checks the boost flow: a boost stops an installed user app in the background and ends on the
 * completion page, and a repeat within the cooldown jumps straight there. A second test checks
 * that the widget entry starts the boost once, then goes directly to the completion page. Package,
 * permission and activity state come from Robolectric shadows of the test application.
 */
package com.tornenex.server.ctsbrush.function.clean.accelerate

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.tornenex.server.ctsbrush.function.appwidget.PanshiAccelerateIntentActivity
import com.tornenex.server.ctsbrush.assertCompletionPage
import com.tornenex.server.ctsbrush.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 */
@RunWith(RobolectricTestRunner::class)
class PanshiAccelerateActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun boostKillsTheUserAppsAndEndsOnTheResultPage() {
        // This is the only installed user package, so it is the one the boost is expected to send
        // to the background kill.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.user.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.user.app" }
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(PanshiAccelerateActivity::class.java).setup().get()

        // The loop has a wall-clock bound. Each pass sleeps 20 ms of real time, letting work on
        // other threads progress, then advances the main looper 500 ms. It stops once the page
        // finishes or 10 s pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        assertTrue(activity.isFinishing)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        assertEquals("com.user.app", shadowOf(activityManager).backgroundPackage)
        assertCompletionPage(nextStarted())

        // Inside the 10 minute cooldown the result page opens at once.
        val again = Robolectric.buildActivity(PanshiAccelerateActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertCompletionPage(nextStarted())
    }

    @Test
    fun widgetStartsTheBoostThenShowsTheCompletionPageForFiveMinutes() {
        Robolectric.buildActivity(PanshiAccelerateIntentActivity::class.java).setup()
        assertEquals(PanshiAccelerateActivity::class.java.name, nextStarted().component!!.className)
        // No boost ran between the two taps, yet the second tap already lands on the completion
        // page.
        Robolectric.buildActivity(PanshiAccelerateIntentActivity::class.java).setup()
        assertCompletionPage(nextStarted())
    }
}
