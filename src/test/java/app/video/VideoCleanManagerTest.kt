/*
 * Checks VideoCleanManager over two app folders under external storage, dy and ks. getCleanBean
 * takes a source number: 17 scans only dy's cache folder, 18 only ks's, and 16 both, grouping the
 * files found by package folder. deleteCheckedVideos removes the selected files and reports their
 * sizes. Once a source has been emptied, hasCleanedBefore turns false and stays false for about an
 * hour, going by a per-source time in CommonPrefs, which setUp zeroes so each test starts as never
 * cleaned.
 */
package app.video

import android.os.Environment
import app.core2.AppGlobals
import com.torsavio.library.common.utils.CommonPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import videoclean.DeleteSizeListener
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoCleanManagerTest {

    private val dy = "Android/data/com.ss.android.ugc.aweme"
    private val ks = "Android/data/com.smile.gifmaker"

    @Before
    fun setUp() {
        // Set before the CommonPrefs calls below and before any manager is built.
        AppGlobals.appContext = RuntimeEnvironment.getApplication()
        // Zeroing all three time keys makes every source, including the combined one, count as
        // never cleaned.
        for (key in listOf("dy_last_clean_video_time", "ks_last_clean_video_time", "last_clean_video_time")) {
            CommonPrefs.putLong3(key, 0L)
        }
    }

    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    /**
     * Reduces a bean to a map from package folder to the set of file titles, so the asserts ignore
     * order and sizes.
     */
    private fun paths(bean: VideoCleanBean) = bean.videoInfoMap.mapValues { (_, l) -> l.map { it.title }.toSet() }

    @Test
    fun eachSourceScansItsAppsCacheFolders() {
        file("$dy/cache/v/a", 100)
        file("$dy/cache/b", 50)
        // files/ is outside cache, so not_cache must not be found, and its 30 bytes stay out of
        // the 150-byte total.
        file("$dy/files/not_cache", 30)
        file("$ks/cache/k", 20)

        val douyin = VideoCleanManager().getCleanBean(17)
        assertEquals(mapOf("com.ss.android.ugc.aweme" to setOf("a", "b")), paths(douyin))
        assertEquals(150L, douyin.totalSize)
        assertEquals(mapOf("com.smile.gifmaker" to setOf("k")), paths(VideoCleanManager().getCleanBean(18)))
        // Any other source (16, short videos) takes both apps.
        val all = VideoCleanManager().getCleanBean(16)
        // The combined source finds a, b and k, which makes 3; not_cache is still left out.
        assertEquals(3, all.count)
        assertEquals(setOf("com.ss.android.ugc.aweme", "com.smile.gifmaker"), all.groupedItems.keys)
    }

    @Test
    fun cleanDeletesOnlyTheCheckedFilesAndTheSourceRestsAnHourOnceEmptied() {
        val k1 = file("$ks/cache/k1", 20)
        val k2 = file("$ks/cache/k2", 30)
        val manager = VideoCleanManager()
        val items = manager.getCleanBean(18).groupedItems.values.flatten()
        // hasCleanedBefore is the screen's "scan now" test: true when never cleaned.
        assertTrue(manager.hasCleanedBefore(18))

        // Clearing every selection first makes hasCheckedVideos false; only k1 is ticked after
        // that.
        items.forEach { it.isSelected = false }
        assertFalse(manager.hasCheckedVideos(18))
        items.first { it.path == k1.path }.isSelected = true
        var reported = 0L
        val listener = object : DeleteSizeListener {
            override fun onVideoDeleted(size: Long) {
                reported += size
            }
        }
        // One file is deleted, and the listener hears only k1's 20 bytes, not k2's 30.
        assertEquals(1, manager.deleteCheckedVideos(18, listener))
        assertFalse(k1.exists())
        assertTrue(k2.exists())
        assertEquals(20L, reported)
        assertEquals(1, manager.getCleanBean(18).count)
        // Files are left, so the source stays due.
        assertTrue(manager.hasCleanedBefore(18))

        manager.getCleanBean(18).groupedItems.values.flatten().forEach { it.isSelected = true }
        // A null listener is accepted; this deletion empties ks, which starts its rest time.
        assertEquals(1, manager.deleteCheckedVideos(18, null))
        assertFalse(k2.exists())
        assertFalse(manager.hasCleanedBefore(18))
        // Each source keeps its own time.
        assertTrue(manager.hasCleanedBefore(17))
        // Moving ks's time back by 61 minutes takes it past the hour, so the source is due again.
        CommonPrefs.putLong3("ks_last_clean_video_time", System.currentTimeMillis() - 61 * 60_000L)
        assertTrue(manager.hasCleanedBefore(18))
    }

    @Test
    fun deletingEveryVideoOfTwoAppsLeavesNone() {
        file("$dy/cache/d", 20)
        file("$ks/cache/k", 30)
        val manager = VideoCleanManager()
        manager.getCleanBean(16).groupedItems.values.flatten().forEach { it.isSelected = true }
        // Source 16 deletes the selected files of both package groups in one call, 2 in all.
        assertEquals(2, manager.deleteCheckedVideos(16, null))
        assertEquals(0, manager.getCleanBean(16).count)
    }
}
