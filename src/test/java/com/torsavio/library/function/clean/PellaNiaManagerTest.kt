/*
 * Exercises PellaNiaManager, a process-wide singleton, both directly and through CleanViewModel2,
 * over real files on the emulated external storage. Scans and cleans report through
 * ResultCallback, so await waits on a latch while draining the main looper, and until polls a
 * condition the same way. Each test starts from a manager emptied by a clean of types 257 to 273
 * and from a zeroed last-clean time. The tests check category sizes, which files survive a clean,
 * and when a recent scan is reused.
 */
package com.torsavio.library.function.clean

import android.content.Context
import android.os.Environment
import android.os.Looper
import app.core2.AppGlobals
import app.listeners.CleanViewModel2
import app.listeners.MessageListener
import com.torsavio.library.common.utils.CommonPrefs
import com.torsavio.library.common.utils.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class PellaNiaManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = PellaNiaManager.getInstance()
    private val user = "0123456789abcdef0123456789abcdef"
    /**
     * Holds the size from the latest onProgress call, so after a scan it is the final running
     * total.
     */
    private var reported = 0L

    private val listener = object : MessageListener {
        override fun onProgress(progress: Int, size: Long) {
            reported = size
        }
        override fun onMessage(message: String?) {}
    }

    @Before
    fun setUp() {
        AppGlobals.appContext = context
        // The manager is a process-wide singleton: empty what an earlier test left in it, so the
        // next scan is a fresh one.
        for (type in 257..273) manager.setSelectedByType(type, true)
        await { manager.cleanAllSelected(null, it) }
        CommonPrefs.putLong3("wx_last_clean_time", 0L)
    }

    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    /**
     * There is no deadline, so the job must call onResult or the loop never ends.
     */
    private fun await(job: (ResultCallback<Boolean>) -> Unit) {
        val done = CountDownLatch(1)
        job(object : ResultCallback<Boolean> {
            override fun onResult(result: Boolean) = done.countDown()
        })
        while (done.count > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun until(done: () -> Boolean) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun weChatCleanScreenScansByCategoryAndCleansTheSelectedOnes() {
        // Worked sizes: the 100-byte tmp file and the 10-byte wallet file make 110 for type 257.
        // The emoji file gives 40 for 263 and the sns file 30 for 259, 180 in all while everything
        // is selected.
        val junk = listOf(file("Tencent/MicroMsg/.tmp/a", 100), file("android/data/com.tencent.mm/MicroMsg/wallet/w", 10))
        val stickers = file("Tencent/MicroMsg/$user/emoji/e", 40)
        val moments = file("Tencent/MicroMsg/$user/sns/snsb_1", 30)

        val model = CleanViewModel2()
        val items = model.getItemList().value!!
        model.startScan()
        until { model.getSelectedSize().value != null }
        // junk, stickers, Moments, mini-programs (none found: state 3)
        assertEquals(listOf(257, 263, 259, 258), items.map { it.type })
        assertEquals(listOf(110L, 40L, 30L, 0L), items.map { it.size })
        assertEquals(listOf(2, 2, 2, 3), items.map { it.state })
        assertEquals(180L, model.getSelectedSize().value)

        // Unselecting the third entry, type 259, drops the selected size by its 30 bytes to 150.
        model.toggleItem(items[2])
        until { model.getSelectedSize().value == 150L }
        // Once scanWithCallback reports back, the selected categories are cleaned. The junk and
        // sticker files are gone, and the unselected 259 file stays with its size still listed.
        await { model.scanWithCallback(it) }
        for (f in junk + stickers) assertFalse(f.path, f.exists())
        assertTrue(moments.exists())
        assertEquals(30L, manager.getSizeByType(259))
    }

    @Test
    fun keepsUnselectedCategoriesAndReusesARecentScan() {
        val junk = file("Tencent/MicroMsg/Cache/c", 10)
        val moments = file("Tencent/MicroMsg/$user/sns/snsb_2", 30)
        await { manager.scanAllWxFiles(it, listener) }
        // The scan reports its running total.
        assertEquals(40L, reported)
        manager.setSelectedByType(259, false)
        await { manager.cleanAllSelected(listener, it) }
        assertFalse(junk.exists())
        assertTrue(moments.exists())
        // Something is left, so no clean time is recorded.
        assertTrue(manager.isCleanExpired())

        // A scan within three minutes reuses the last results, with every file selected again.
        val late = file("Tencent/MicroMsg/Cache/late", 10)
        await { manager.scanAllWxFiles(it, listener) }
        // The reused results hold no 257 entries, since those files were cleaned. The 10-byte late
        // file is therefore never picked up and survives the next clean.
        assertEquals(0L, manager.getSizeByType(257))
        assertTrue(manager.getFilesByType(259).all { it.selected })
        await { manager.cleanAllSelected(listener, it) }
        assertFalse(moments.exists())
        assertTrue(late.exists())
        // Nothing listed is left: the clean time is recorded and no new clean is due for 10 minutes.
        assertFalse(manager.isCleanExpired())
    }
}
