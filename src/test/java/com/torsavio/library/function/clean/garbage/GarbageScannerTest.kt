/*
 * Calls the GarbageScanner functions directly, without the manager, over files on the emulated
 * external storage. It checks which list each file lands in and how many bytes the callback hears
 * about. scan() runs every function with one shared callback, so reported is the sum across all of
 * them. Setting canceled makes every function come back with nothing.
 */
package com.torsavio.library.function.clean.garbage

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GarbageScannerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()
    private var canceled = false
    private var reported = 0L

    /**
     * Adds up every size the scanner reports, and answers isCanceled from the test's flag.
     */
    private val callback = object : GarbageCleanCallback {
        override fun addGarbageSize(rawGarbageSize: Long) {
            reported += rawGarbageSize
        }
        override fun isCanceled() = canceled
        override fun onMessage(msg: String) {}
    }

    private fun file(path: String, size: Int) = File(root, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    @Before
    fun setUp() {
        // Only com.kept.app is installed, so com.gone.app's folder is residue of an uninstalled
        // app.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.kept.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.kept.app"; name = "Kept" }
        })
        file("Download/old.apk", 100)
        file("logs/a.log", 30)
        file("b.tmp", 20)
        file("DCIM/.thumbnails/t.jpg", 40)
        file("Android/data/com.gone.app/files/x.log", 60)
        file("Android/data/com.kept.app/cache/c.bin", 70)
        file("Android/data/com.kept.app/cache/ads/in-cache.bin", 5)
        file("Android/data/com.kept.app/files/ads/ad.bin", 25)
        file(".adcache/z.bin", 15)
        // The 10-byte photo appears in none of the expected totals.
        file("Pictures/photo.jpg", 10)
    }

    /**
     * systemCache is nullable because a canceled scan gives null for it rather than an empty list.
     */
    private class Scan(val apk: List<GarbageInfoLevelOne>, val system: List<GarbageInfoLevelOne>, val systemCache: List<GarbageInfoLevelTwo>?,
                       val ad: List<GarbageInfoLevelOne>, val cache: List<GarbageInfoLevelOne>, val uninstall: List<GarbageInfoLevelOne>)

    private fun scan(): Scan {
        val ad = mutableListOf<GarbageInfoLevelOne>()
        val cache = mutableListOf<GarbageInfoLevelOne>()
        val uninstall = mutableListOf<GarbageInfoLevelOne>()
        val apk = GarbageScanner.getApkFiles(context, callback)
        val system = GarbageScanner.getSystemGarbage(context, callback)
        val systemCache = GarbageScanner.getSystemCacheGarbage(context, callback)
        /**
         * The app scan fills three caller-owned lists from the path database in one pass.
         */
        GarbageScanner.scanAppGarbage(context, GarbagePathDB.getInstance().getAllPaths(), ad, cache, uninstall, callback)
        return Scan(apk, system, systemCache, ad, cache, uninstall)
    }

    @Test
    fun scanSortsEachKindOfFileIntoItsEntry() {
        val s = scan()

        assertEquals(listOf(100L), s.apk.map { it.totalSize })
        assertEquals(AppGarbageNameType.APK_NAME, s.apk[0].appGarbageName)
        assertEquals("old.apk", s.apk[0].extName)
        // The 50 is the 30-byte log plus the 20-byte tmp file, and the 40-byte thumbnail counts as
        // system cache.
        assertEquals(listOf(50L), s.system.map { it.totalSize })
        assertEquals(listOf(40L), s.systemCache!!.map { it.garbageSize })
        assertEquals(listOf("com.gone.app" to 60L), s.uninstall.map { it.extName to it.totalSize })
        // the ad folder inside the cache folder counts once, with the cache
        assertEquals(listOf("com.kept.app" to 75L), s.cache.map { it.packageName to it.totalSize })
        assertEquals(mapOf(AppGarbageNameType.ADVERTISING_FOR to 25L, AppGarbageNameType.OTHER_ADVERTISING_RUBBISH to 15L),
            s.ad.associate { it.appGarbageName to it.totalSize })
        // Each listed size reaches the callback once, 365 bytes in all, with the photo left out.
        assertEquals(100L + 50 + 40 + 60 + 75 + 25 + 15, reported)
    }

    @Test
    fun anAdFolderInsideAnotherCountsOnce() {
        file("Android/data/com.kept.app/files/ads/splashad/s.bin", 10)
        val s = scan()
        // The nested ad folder's 10 bytes join its parent's 25 in one 35-byte entry.
        assertEquals(35L, s.ad.single { it.appGarbageName == AppGarbageNameType.ADVERTISING_FOR }.totalSize)
    }

    @Test
    fun canceledScanFindsNothing() {
        canceled = true
        val s = scan()
        assertTrue(s.apk.isEmpty() && s.system.isEmpty() && s.ad.isEmpty() && s.cache.isEmpty() && s.uninstall.isEmpty())
        assertNull(s.systemCache)
    }
}
