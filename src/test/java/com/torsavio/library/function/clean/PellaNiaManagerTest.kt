package com.torsavio.library.function.clean

import android.content.Context
import android.os.Environment
import android.os.Looper
import app.core2.AppGlobals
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
        CommonPrefs.putLong3("wx_last_clean_time", 0L)
    }

    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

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

    @Test
    fun scansWeChatCachesByCategoryAndCleansThem() {
        val files = listOf(
            file("Tencent/MicroMsg/.tmp/a", 100), file("android/data/com.tencent.mm/MicroMsg/wallet/w", 10),
            file("Tencent/MicroMsg/wxafiles/m", 20), file("Tencent/MicroMsg/$user/sns/snsb_1", 30),
            file("Tencent/MicroMsg/$user/emoji/e", 40))
        await { manager.scanAllWxFiles(it, listener) }
        assertEquals(listOf(110L, 20L, 30L, 40L), listOf(257, 258, 259, 263).map { manager.getSizeByType(it) })
        assertEquals(200L, reported)

        await { manager.cleanAllSelected(listener, it) }
        assertEquals(0L, reported)
        for (f in files) assertFalse(f.path, f.exists())
        assertFalse(manager.isCleanExpired())
    }

    @Test
    fun keepsUnselectedCategoriesAndReusesARecentScan() {
        val junk = file("Tencent/MicroMsg/Cache/c", 10)
        val moments = file("Tencent/MicroMsg/$user/sns/snsb_2", 30)
        await { manager.scanAllWxFiles(it, listener) }
        manager.setSelectedByType(259, false)
        await { manager.cleanAllSelected(listener, it) }
        assertFalse(junk.exists())
        assertTrue(moments.exists())
        // Something is left, so no clean time is recorded.
        assertTrue(manager.isCleanExpired())

        // A scan within three minutes reuses the last results, with every file selected again.
        val late = file("Tencent/MicroMsg/Cache/late", 10)
        await { manager.scanAllWxFiles(it, listener) }
        assertEquals(0L, manager.getSizeByType(257))
        assertTrue(manager.getFilesByType(259).all { it.selected })
        await { manager.cleanAllSelected(listener, it) }
        assertFalse(moments.exists())
        assertTrue(late.exists())
    }
}
