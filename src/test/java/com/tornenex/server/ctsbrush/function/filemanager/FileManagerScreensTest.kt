package com.tornenex.server.ctsbrush.function.filemanager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DuplicateFileBinder
import app.adapter.OtherFileAdapter
import app.core2.AppGlobals
import app.databinding.FilePreviewBinding
import app.misc.DuplicateGroup
import app.misc.FileModel
import app.model.CleanItem
import com.tornenex.server.ctsbrush.R
import com.torsavio.library.function.filemanager.control.FileManagerDataProvider
import com.torsavio.library.function.filemanager.extensions.mediaDao
import com.torsavio.library.function.filemanager.models.Medium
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FileManagerScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppGlobals.init(app)
    }

    private fun file(path: String, bytes: ByteArray, modified: Long = 1_600_000_000_000L) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(bytes); setLastModified(modified) }

    private fun medium(f: File, type: Int) =
        Medium(null, f.name, f.path, f.parent!!, f.lastModified(), 0L, f.length(), type, 0, false, 0L, "")

    /** Stores the files in the media table, as the storage scan does. */
    private fun store(type: Int, vararg files: File) =
        Executors.newSingleThreadExecutor().submit { app.mediaDao().insertAll(files.map { medium(it, type) }) }.get()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    private inline fun <reified T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun home() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun confirmDelete() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()

    @Test
    fun fileListGroupsByFolderAndDeletesTheSelectedDocument() {
        val kept = file("Documents/kept.pdf", Random.nextBytes(3_000))
        val gone = file("Download/gone.txt", Random.nextBytes(2_000))
        store(16, kept, gone)
        PanshiFileManagerActivity.startWithoutId(home(), "media_type_doc", "feature")
        val activity = open<PanshiFileManagerActivity>(started())

        fun listed() = activity.adapter!!.items.map { (it as FileModel).medium.path }
        waitFor { listed().containsAll(listOf(kept.path, gone.path)) }
        // The "all" tab, then one tab per top folder under the storage root.
        val tabs = (0 until activity.binding.tabLayout.tabCount).map { activity.binding.tabLayout.getTabAt(it)!!.tag }
        assertEquals("_al0_al_", tabs[0])
        assertTrue(tabs.containsAll(listOf("Documents", "Download")))
        val row = listed().indexOf(gone.path)
        (activity.binding.recyclerView.holder(row) as OtherFileAdapter.OtherFileViewHolder).choose.performClick()
        assertEquals(listOf(gone.path), activity.selectedItems.map { it.medium.path })

        activity.binding.layoutBottom.performClick()
        confirmDelete()
        waitFor { !gone.exists() && activity.selectedItems.isEmpty() }
        assertTrue(kept.exists())
    }

    @Test
    fun previewOpensAudioThroughTheFileProviderAndDeletesTheSelectedPage() {
        val song = file("Music/song.mp3", Random.nextBytes(4_000))
        FileManagerDataProvider.instance.files.value = listOf(FileModel(medium(song, 8)))
        val home = home()
        PanshiFileManagerPreviewActivity.start(home, "media_type_audio", 0, "feature", -1)
        val activity = open<PanshiFileManagerPreviewActivity>(shadowOf(home).nextStartedActivity)
        waitFor { activity.binding.pager.childCount > 0 }

        DataBindingUtil.getBinding<FilePreviewBinding>(activity.binding.pager.getChildAt(0))!!.imgPlay.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("audio/*", view.type)
        assertEquals("${app.packageName}.file.provider", view.data!!.authority)

        activity.binding.layoutThird.performClick()
        activity.binding.layoutSecond.performClick()
        confirmDelete()
        assertFalse(song.exists())
    }

    @Test
    fun duplicateFilesKeepTheOldestCopyOfASelectedGroup() {
        val same = Random.nextBytes(6_000)
        val oldest = file("DCIM/a.jpg", same, 1_000_000_000_000L)
        val copy = file("Pictures/b.jpg", same, 1_500_000_000_000L)
        val other = file("Pictures/c.jpg", Random.nextBytes(6_000))
        store(1, oldest, copy, other)
        PanshiFileManagerDuplicateFileActivity.start(home(), "feature")
        val activity = open<PanshiFileManagerDuplicateFileActivity>(started())

        waitFor { activity.adapter!!.items.size == 1 }
        val group = activity.adapter!!.items[0] as DuplicateGroup
        assertEquals(listOf(oldest.path, copy.path), group.files.map { it.medium.path })
        val holder = activity.binding.recyclerView.holder(0) as DuplicateFileBinder.DuplicateFileViewHolder
        holder.binding.selectIcon.performClick()
        assertEquals(listOf(copy.path), activity.selectedFiles.map { it.medium.path })

        activity.binding.deleteButton.performClick()
        confirmDelete()
        waitFor { !copy.exists() }
        assertTrue(oldest.exists() && other.exists())
    }

    @Test
    fun duplicateGroupPreviewSelectsAllButTheFirstAndDeletesThem() {
        val same = Random.nextBytes(7_000)
        val first = file("Music/x.mp3", same, 1_000_000_000_000L)
        val second = file("Download/y.mp3", same, 1_100_000_000_000L)
        val third = file("Download/z.mp3", same, 1_200_000_000_000L)
        store(8, first, second, third)
        val list = open<PanshiFileManagerDuplicateFileActivity>(Intent(app, PanshiFileManagerDuplicateFileActivity::class.java))
        waitFor { list.adapter!!.items.size == 1 }
        list.binding.recyclerView.holder(0).itemView.performClick()
        val activity = open<PanshiFileManagerDuplicatePreActivity>(shadowOf(list).nextStartedActivity)

        waitFor { activity.adapter!!.items.size == 4 }
        activity.binding.recyclerView.holder(0).itemView.performClick()
        assertEquals(listOf(second.path, third.path), activity.selectedFiles.map { it.file.path })
        assertTrue((activity.adapter!!.items[0] as DuplicateGroup).isAllSelected)

        activity.binding.layoutBottom.performClick()
        confirmDelete()
        waitFor { !second.exists() && !third.exists() }
        assertTrue(first.exists())
    }

    @Test
    fun storageSummaryShowsOneRowPerTypeWithFiles() {
        val doc = file("Documents/r.pdf", Random.nextBytes(1_000))
        val song1 = file("Music/s1.mp3", Random.nextBytes(1_500))
        val song2 = file("Music/s2.mp3", Random.nextBytes(2_500))
        store(16, doc)
        store(8, song1, song2)
        val activity = open<PanshiPhoneLighteningActivity>(Intent(app, PanshiPhoneLighteningActivity::class.java))

        fun row(type: String) = activity.mediaGroups[type]
        waitFor { row("media_type_doc") != null && row("media_type_audio")?.secondType == 8 }
        assertEquals(4_000L, row("media_type_audio")!!.totalSize)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)
        assertTrue(activity.adapter!!.items.contains(row("media_type_doc") as CleanItem))
    }
}
