/*
 * Hosts HomeFileFragment in a plain FragmentActivity and checks its media category cards. Setup
 * initialises AppGlobals, delivers posts held by FileDataProvider and empties the media database
 * on a worker thread, waiting on the future so the tables are empty before the test starts. With
 * storage permission and one stored photo, the image card shows its total and tapping the first
 * row opens the file manager for images. Without permission, opening a category shows a dialog
 * instead of a screen.
 */
package app.home.file

import android.Manifest
import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.core2.AppGlobals
import app.database.MediaDatabase
import com.tornenex.server.ctsbrush.function.filemanager.PanshiFileManagerActivity
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.control.deliverStuckPosts
import com.torsavio.library.function.filemanager.extensions.mediaDao
import com.torsavio.library.function.filemanager.models.Medium
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HomeFileFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppGlobals.init(app)
        FileDataProvider.instance.deliverStuckPosts()
        Executors.newSingleThreadExecutor().submit { MediaDatabase.getInstance(app).clearAllTables() }.get()
    }

    private fun showTab(): Pair<FragmentActivity, HomeFileFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = HomeFileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return activity to tab
    }

    @Test
    fun categoriesShowTheirSizesAndOpenTheFileList() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 50 000-byte file is written under DCIM and a matching Medium row is inserted from a
        // worker thread, so the photo exists both on disk and in the database with its real
        // length.
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/p.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(50_000)) }
        Executors.newSingleThreadExecutor().submit {
            app.mediaDao().insertAll(listOf(Medium(null, photo.name, photo.path, photo.parent!!, 1L, 0L, photo.length(), 1, 0, false, 0L, "")))
        }.get()
        val (activity, tab) = showTab()

        // Polls for up to 15 s of real time, advancing the looper 50 ms per pass, until the image
        // card shows 共 and is unchecked; the asserts after the loop show which condition was still
        // unmet.
        val deadline = System.currentTimeMillis() + 15_000
        // The card shows a total once the photo list holds the stored picture.
        while ((tab.imageCategory.summary != "共" || tab.imageCategory.checked) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals("共", tab.imageCategory.summary)
        assertFalse(tab.imageCategory.checked)
        // A type with nothing found is marked done.
        tab.updateMediumCategory(13, emptyList())
        assertTrue(tab.audioCategory.checked)
        // Marking audio done does not reorder the cards, which stay in type order 11, 13, 22, 21.
        assertEquals(listOf(11, 13, 22, 21), tab.adapter.items.map { it.type })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The first child is the card of type 11, the image card, so its click opens the file
        // manager with media_type_image.
        tab.binding.recyclerView.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PanshiFileManagerActivity::class.java.name, intent.component!!.className)
        assertEquals("media_type_image", intent.getStringExtra("media_type"))
    }

    @Test
    fun withoutStorageAccessACategoryAsksFirst() {
        val (activity, tab) = showTab()
        // No storage permission is granted in this test, so opening type 21 starts nothing and
        // shows a dialog.
        tab.openCategory(21, true)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
