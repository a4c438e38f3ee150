/*
 * Runs the video clean screen over real files on the emulated external storage. A scan fills a
 * grid of CleanItem cells, a tap unselects one, and the clean button deletes only the selected
 * files. The screen then finishes and opens its result page. Because scanning and cleaning run off
 * the main thread, waitFor polls until the UI reaches the expected state. A second test checks
 * that recreating the activity leaves a single fragment.
 */
package com.tornenex.server.ctsbrush.function.video

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppGlobals
import app.video.CleanItem
import app.video.VideoCleanManager
import com.drakeet.multitype.MultiTypeAdapter
import com.tornenex.server.ctsbrush.R
import com.torsavio.library.common.utils.CommonPrefs
import function.videoclean.VideoCleanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PanshiVideoCleanActivityTest {

    /**
     * Creates the parent folders and writes that many zero bytes, so each file's length equals the
     * size given.
     */
    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    /**
     * Polls for at most 10 seconds, sleeping 20 ms and draining the main looper each round so
     * posted results reach the views. On timeout it returns quietly and the next assertion fails
     * instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun scanListsTheDouyinCacheAndCleanDeletesTheSelectedFiles() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        // The manager keeps each type's scan for the process: start from a fresh one.
        VideoCleanManager.instance = VideoCleanManager()
        // Resets the stored last-clean time to 0 before the screen reads it.
        CommonPrefs.putLong3("dy_last_clean_video_time", 0L)
        // Both files sit under the same app's cache folder, one nested and one directly inside,
        // and both must show up in the grid.
        val kept = file("Android/data/com.ss.android.ugc.aweme/cache/v/kept", 50)
        val gone = file("Android/data/com.ss.android.ugc.aweme/cache/gone", 100)

        val intent = Intent().putExtra("type", 17).putExtra("source", "home")
        val activity = Robolectric.buildActivity(PanshiVideoCleanActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { (grid.adapter?.itemCount ?: 0) == 2 }
        val items = (grid.adapter as MultiTypeAdapter).items
        assertEquals(2, items.size)
        // Every file starts selected; a tap on a cell unselects it.
        grid.findViewHolderForAdapterPosition(items.indexOfFirst { (it as CleanItem).path == kept.path })!!
            .itemView.performClick()

        activity.findViewById<View>(R.id.btn_clean)!!.performClick()
        waitFor { activity.isFinishing }
        assertFalse(gone.exists())
        assertTrue(kept.exists())
        val result = shadowOf(activity).nextStartedActivity
        // Exactly one file was cleaned, and the result page receives that outcome as the
        // describe_focus string.
        assertEquals("1个", result.getStringExtra("describe_focus"))
    }

    @Test
    fun aRecreatedScreenKeepsOneCleanList() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        VideoCleanManager.instance = VideoCleanManager()
        CommonPrefs.putLong3("dy_last_clean_video_time", 0L)
        val intent = Intent().putExtra("type", 17).putExtra("source", "home")
        val controller = Robolectric.buildActivity(PanshiVideoCleanActivity::class.java, intent).setup()
        controller.recreate()
        // After recreate() the restored fragment must be the only VideoCleanFragment, so the new
        // instance must not add a second one.
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<VideoCleanFragment>().size)
    }
}
