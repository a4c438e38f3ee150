/*
 * Checks the WeChat clean page: it scans two seeded cache files and lists four cards. The clean
 * button must delete both files and open the result page, with the asserted title, before the page
 * finishes.
 */
package com.tornenex.server.ctsbrush.function.clean.wechat

import android.os.Environment
import com.torsavio.library.function.clean.PellaNiaManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tornenex.server.ctsbrush.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PanshiPellaNiaActivityTest {

    /**
     * Creates the file under external storage with its parent folders, fills it with size zero
     * bytes and returns it.
     */
    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    /**
     * Runs twenty rounds of idling the main looper with a 50 ms real sleep between them, roughly
     * one second of wall time, so work on background threads can post its results.
     */
    private fun settle() {
        repeat(20) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun scanListsTheWeChatCachesAndCleanDeletesThemAndOpensTheResultPage() {
        ShadowLooper.idleMainLooper()
        // The manager is a process-wide singleton: forget a scan that an earlier test made.
        PellaNiaManager::class.java.getDeclaredField("lastScanTime").apply { isAccessible = true }
            .setLong(PellaNiaManager.getInstance(), 0L)
        // Two files in different cache folders, 100 and 20 bytes, are both expected to be gone
        // after the clean.
        val junk = file("Tencent/MicroMsg/.tmp/a.tmp", 100)
        val mini = file("Tencent/MicroMsg/wxacache/w", 20)

        val activity = Robolectric.buildActivity(PanshiPellaNiaActivity::class.java).setup().get()
        settle()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler)!!
        assertEquals(4, grid.adapter!!.itemCount)

        activity.findViewById<View>(R.id.tv_clean)!!.performClick()
        settle()
        assertFalse(junk.exists())
        assertFalse(mini.exists())
        val result = shadowOf(activity).nextStartedActivity
        assertEquals("微信专清", result.getStringExtra("title"))
        assertTrue(activity.isFinishing)
    }
}
