package app.listeners

import android.content.Context
import android.os.Environment
import com.torsavio.library.function.clean.CleanFileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WeChatCacheScannerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()
    private val user = "0123456789abcdef0123456789abcdef"

    private fun file(path: String, size: Int) = File(root, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    /** Scans every path group the way PellaNiaManager does and sums the found sizes by type. */
    private fun scanAll(): List<CleanFileInfo> {
        val scanner = WeChatCacheScanner()
        val found = ArrayList<CleanFileInfo>()
        for ((_, paths) in scanner.groupScanPathsByType()) {
            scanner.scanPathList(context, paths, found, null)
        }
        return found
    }

    private fun sizes(found: List<CleanFileInfo>) =
        found.groupBy { it.fileType }.mapValues { (_, l) -> l.sumOf { it.length } }

    @Test
    fun scanFindsTheWeChatCachesByCategoryAndCleaningDeletesThem() {
        val tmp = file("Tencent/MicroMsg/.tmp/a.tmp", 100)
        val xlog = file("Tencent/MicroMsg/xlog/b.xlog", 50)
        val sns = file("Tencent/MicroMsg/$user/sns/snsb_1", 70)
        val emoji = file("Tencent/MicroMsg/$user/emoji/e1", 30)
        val wxa = file("Tencent/MicroMsg/wxacache/w", 20)

        val found = scanAll()
        // junk 257, mini-program 258, Moments 259, stickers without a cover 263
        assertEquals(mapOf(257 to 150L, 258 to 20L, 259 to 70L, 263 to 30L), sizes(found))

        for (info in found) CacheFileRenamer.renameCacheFile(context, info.file, info.fileType)
        for (f in listOf(tmp, xlog, sns, emoji, wxa)) assertFalse(f.path, f.exists())
        assertTrue(scanAll().isEmpty())
    }

    @Test
    fun cleaningAChatVideoAlsoDeletesItsThumbnail() {
        val video = file("Tencent/MicroMsg/$user/video/v1.mp4", 60)
        val thumb = file("Tencent/MicroMsg/$user/video/v1.jpg", 10)
        CacheFileRenamer.renameCacheFile(context, video, 261)
        assertFalse(video.exists())
        assertFalse(thumb.exists())
    }

    @Test
    fun pathRules() {
        // Only 32-character folder names are user folders.
        file("Tencent/MicroMsg/short_user_name/sns/snsb_2", 40)
        // Files under 5 bytes are never offered.
        file("Tencent/MicroMsg/Cache/tiny", 4)
        // Empty folders and folders holding only .nomedia are deleted while scanning.
        val empty = File(root, "Tencent/MicroMsg/crash/empty").apply { mkdirs() }
        val nomedia = file("Tencent/MicroMsg/diskcache/d/.nomedia", 0).parentFile!!
        // A Moments thumbnail whose full picture exists is kept; one without is offered.
        file("Tencent/MicroMsg/$user/sns/snst_3", 10)
        file("Tencent/MicroMsg/$user/sns/snsu_3", 10)
        // A sticker with a cover stays type 262 (so does the cover); .mp4 under WeiXin becomes 272.
        file("Tencent/MicroMsg/$user/emoji/e2", 8)
        file("Tencent/MicroMsg/$user/emoji/e2_cover", 9)
        file("Tencent/MicroMsg/WeiXin/v.mp4", 60)
        file("Tencent/MicroMsg/WeiXin/doc.pdf", 6)
        // "_hevc" pictures are deleted while scanning.
        val hevc = file("Tencent/MicroMsg/$user/image2/p_hevc", 12)

        val found = scanAll()
        assertEquals(mapOf(259 to 10L, 262 to 17L, 265 to 6L, 272 to 60L), sizes(found))
        assertFalse(empty.exists())
        assertFalse(nomedia.exists())
        assertFalse(hevc.exists())
    }

    @Test
    fun userFoldersUnderThePrivateRootAloneAreExpanded() {
        File(root, "android/data/com.tencent.mm/micromsg/$user").mkdirs()
        val paths = WeChatCacheScanner().groupScanPathsByType().values.flatten().map { it.currentPath }
        assertTrue(paths.contains(root.path + "/android/data/com.tencent.mm/MicroMsg/$user/sns"))
    }
}
