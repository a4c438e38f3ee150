/*
 * Runs the junk clean flow on a seeded external-storage file: start the page, wait for the scan to
 * show its result fragment, clean, and land on the completion page. After a clean, both the home
 * entry and the widget entry skip to the completion page. A second test checks the back-press
 * confirmation dialog during the scan. waitFor and nextStarted are shared test helpers.
 */
package com.tornenex.server.ctsbrush.function.clean.garbage

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import app.clean.ui.CleanDisplayFragment
import com.tornenex.server.ctsbrush.R
import com.tornenex.server.ctsbrush.function.appwidget.PanshiCleanIntentActivity
import com.tornenex.server.ctsbrush.assertCompletionPage
import com.tornenex.server.ctsbrush.nextStarted
import com.tornenex.server.ctsbrush.waitFor
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 */
@RunWith(RobolectricTestRunner::class)
class PanshiGarbageCleanActivityTest {

    /**
     * Read through a getter, so every use asks Environment again rather than holding one File.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        // The manager is cleared first so an earlier test's instance or scan does not leak in. The
        // 100-byte apk in Download is then the junk the scan must find and the clean must delete.
        GarbageCleanManager.clearInstance()
        File(root, "Download/old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
    }

    @Test
    fun scanListsTheGarbageAndCleaningOpensTheCompletionPage() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Started from a plain activity so the launch goes through start() and the test can
        // inspect the intent it fires.
        PanshiGarbageCleanActivity.start(home, "home", false)
        val intent = nextStarted()
        assertEquals(PanshiGarbageCleanActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PanshiGarbageCleanActivity::class.java, intent).setup().get()

        val fragments = activity.supportFragmentManager
        waitFor { fragments.findFragmentById(R.id.fl_container) is CleanDisplayFragment }
        val display = fragments.findFragmentById(R.id.fl_container) as CleanDisplayFragment
        assertEquals(5, display.adapter!!.groupCount)

        display.binding.cleanButton.performClick()
        waitFor { activity.isFinishing }
        assertFalse(File(root, "Download/old.apk").exists())
        assertCompletionPage(nextStarted())

        // Within 30 minutes the screen is skipped, from the home button and from the widget alike.
        PanshiGarbageCleanActivity.start(home, "home", false)
        assertCompletionPage(nextStarted())
        Robolectric.buildActivity(PanshiCleanIntentActivity::class.java).setup()
        assertCompletionPage(nextStarted())
    }

    @Test
    fun backDuringTheScanAsksAndLeavesOnlyOnCancel() {
        val activity = Robolectric.buildActivity(PanshiGarbageCleanActivity::class.java).setup().get()
        activity.onBackPressed()
        val dialog = activity.cancelDialog!!
        assertTrue(dialog.isDialogShowing)
        // continue_button dismisses the dialog and leaves the scan page open; stop_action_text is
        // the button that finishes it.
        dialog.getDialog().findViewById<View>(R.id.continue_button)!!.performClick()
        assertFalse(dialog.isDialogShowing)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        activity.cancelDialog!!.getDialog().findViewById<View>(R.id.stop_action_text)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
