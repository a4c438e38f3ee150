/*
 * Exercises the file manager's data provider under Robolectric, using files written to the
 * emulated external storage. The first test takes the real startup path: it writes files,
 * publishes them through the test media store, clears the scan marks and calls
 * checkLastMediaChanged. It then polls the provider's LiveData until the six category summaries
 * match. The second test calls groupDuplicates directly on hand-built candidate lists. The third
 * inserts rows through the DAO and checks its size queries.
 */
package com.torsavio.library.function.filemanager.control

import android.Manifest
import android.os.Environment
import android.os.Looper
import app.core2.AppGlobals
import com.torsavio.library.function.filemanager.extensions.mediaDao
import com.torsavio.library.function.filemanager.models.Medium
import com.torsavio.library.function.filemanager.utils.HashUtils
import driver.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Executors
import kotlin.random.Random

// FileDataProvider and its database are process-wide singletons: the scan through the file tab's
// start runs first, the rule tests after it use other paths.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class FileDataProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppGlobals.init(app)
        // Without this step, a LiveData whose postValue was dropped along with the last test's
        // looper would keep its old value here.
        FileDataProvider.instance.deliverStuckPosts()
    }

    private fun write(dir: File, name: String, bytes: ByteArray) = File(dir, name).apply { dir.mkdirs(); writeBytes(bytes) }

    /**
     * Runs the block on a new single-thread executor and blocks on its Future, so the DAO work
     * leaves the test thread. An exception in the block comes back from get wrapped in
     * ExecutionException.
     */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun a_storageScanFillsTheFileCategories() {
        val dir = File(root, "Android/media/com.example")
        // a.jpg and sub/b.png share these 20,000 bytes, so they are the only identical pair. Every
        // other file gets its own random bytes.
        val same = Random.nextBytes(20_000)
        write(dir, "a.jpg", same)
        write(File(dir, "sub"), "b.png", same)
        write(dir, "c.jpg", Random.nextBytes(20_000))
        write(dir, "small.png", Random.nextBytes(100))
        write(dir, "v.mp4", Random.nextBytes(3_000))
        write(dir, "s.mp3", Random.nextBytes(4_000))
        write(dir, "d.pdf", Random.nextBytes(5_000))
        write(dir, "t.txt", Random.nextBytes(600))
        write(dir, ".nomedia", Random.nextBytes(10))
        // Outside the walked folder only the media store knows a camera picture, an empty one and a big download.
        write(File(root, "DCIM"), "cam.jpg", Random.nextBytes(7_000))
        write(File(root, "DCIM"), "empty.jpg", ByteArray(0))
        // setLength makes an 11 MiB file, 11,534,336 bytes, without writing any data. That is just
        // over the 10 MiB bound checked in the third test.
        RandomAccessFile(File(root, "Download/big.zip").apply { parentFile!!.mkdirs() }, "rw").use { it.setLength(11L * 1024 * 1024) }
        MediaStoreProvider.publish()
        // The file tab's start runs the startup checks, which on a fresh install start the scans
        // (an earlier test's scan marks are forgotten).
        AppGlobals.configuration.edit().remove("last_scan_android_dir").remove("last_media_id").remove("last_media_date_id").commit()
        val provider = FileDataProvider.instance.apply { checkLastMediaChanged() }
        // Reduces a list to a pair of count and total bytes. A list that has not been posted yet
        // reads as (0, 0).
        fun summary(list: List<Medium>?) = (list?.size ?: 0) to (list?.sumOf { it.size } ?: 0L)
        fun categories() = listOf(
            provider.getPhotosLiveData(), provider.getVideosLiveData(), provider.getAudiosLiveData(),
            provider.getDocumentsLiveData(), provider.getBigDataLiveData()
        ).map { summary(it.value) } + summary(provider.getDuplicatesLiveData().value?.flatMap { it.files.map { f -> f.fileInfo } })
        // The photos are a, b and c at 3 × 20,000 bytes, plus cam at 7,000 and small at 100: 5
        // files and 67,100 bytes, so the empty jpg is not counted. The documents are 5,000 + 600
        // bytes, and the duplicates are the pair at 2 × 20,000.
        val expected = listOf(5 to 67_100L, 1 to 3_000L, 1 to 4_000L, 2 to 5_600L, 1 to 11L * 1024 * 1024, 2 to 40_000L)
        // The scans run on their own threads and post to the main looper.
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 50 ms for up to 30 s, idling the main looper on each round so the scan
        // threads' posts reach the LiveData. On timeout the assert below shows the last state.
        while (System.currentTimeMillis() < deadline && categories() != expected) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(expected, categories())
        val groups = provider.getDuplicatesLiveData().value!!
        assertEquals(1, groups.size)
        assertEquals(40_000L, groups[0].totalSize)
        assertEquals(setOf("a.jpg", "b.png"), groups[0].files.map { File(it.fileInfo.path).name }.toSet())
    }

    @Test
    fun b_duplicateGroupsDropMissingFilesAndKeepTheOldestFirst() {
        val dir = File(root, "dups")
        val content = Random.nextBytes(500)
        val older = write(dir, "older.jpg", content).apply { setLastModified(1_000_000L) }
        val newer = write(dir, "newer.jpg", content).apply { setLastModified(2_000_000L) }
        val lone = write(dir, "lone.jpg", Random.nextBytes(500))
        fun medium(file: File) =
            Medium(null, file.name, file.path, dir.path, file.lastModified(), 0, file.length(), 1, 0, false, 0L, "")
        // k2 pairs a real file with one that does not exist. Once the missing file is dropped only
        // one is left, so k2 yields no group.
        val groups = FileDataProvider.instance.groupDuplicates(
            mapOf(
                "k1" to arrayListOf(medium(newer), medium(older)),
                "k2" to arrayListOf(medium(lone), medium(File(dir, "gone.jpg")))
            )
        )
        assertEquals(1, groups.size)
        // The group takes its path from the older file (1,000,000 is before 2,000,000), even
        // though the newer file was listed first.
        assertEquals(older.path, groups[0].path)
        assertEquals(listOf(older.path, newer.path), groups[0].files.map { it.fileInfo.path })
        assertEquals(1_000L, groups[0].totalSize)
        // The key is the MD5 of the shared content, not the map key k1; the total above is 500 +
        // 500 bytes.
        assertEquals(HashUtils.md5(older), groups[0].key)
    }

    @Test
    fun c_storeRulesForBigSmallAndSameSizeFiles() {
        val dir = "/rules"
        fun row(name: String, size: Long, type: Int, deleted: Long = 0L) =
            Medium(null, name, "$dir/$name", dir, 1L, 1L, size, type, 0, false, deleted, "")
        val limit = 10L * 1024 * 1024
        val dao = app.mediaDao()
        val (large, small, sameSize) = onWorker {
            dao.insertAll(
                listOf(
                    row("at-limit.bin", limit, 32), row("over-limit.bin", limit + 1, 32),
                    row("tiny.png", 10_239, 1), row("edge.png", 10_240, 1), row("tiny.mp3", 1_234, 8),
                    row("twin.pdf", 77_777, 16), row("twin-deleted.pdf", 77_777, 16, deleted = 5L)
                )
            )
            Triple(dao.getLargeMedia(), dao.getSmallImages(), dao.getDuplicatesBySize())
        }
        // Keeps only this test's folder, because the shared database still holds rows from the
        // earlier tests.
        fun names(list: List<Medium>) = list.filter { it.parentPath == dir }.map { it.name }.toSet()
        // The limit is strict: at-limit.bin, at exactly 10,485,760 bytes, is not returned.
        assertEquals(setOf("over-limit.bin"), names(large))
        // 10,239 is returned and 10,240 is not. tiny.mp3 is also under that bound but has another
        // type value, so it is not returned either.
        assertEquals(setOf("tiny.png"), names(small))
        // The deleted twin is not returned, but its size still counts as a second one.
        assertEquals(setOf("twin.pdf"), names(sameSize))
    }
}
