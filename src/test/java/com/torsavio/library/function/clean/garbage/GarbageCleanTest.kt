/*
 * Runs GarbageCleanManager and CleanViewModel over a fixed set of files on the emulated external
 * storage. They are a 100-byte APK, 60 bytes left by an app that is not installed, 70 bytes of an
 * installed app's cache and 25 bytes in its ads folder, 255 bytes in all. The manager is shared,
 * so setUp clears the instance before each test. Scan and clean times live in the
 * garbage_clean_config preferences, which the tests backdate to cross the three-minute scan window
 * and the five-minute clean window.
 */
package com.torsavio.library.function.clean.garbage

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import app.core2.AppGlobals
import com.torsavio.library.function.clean.CleanViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GarbageCleanTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()
    private val prefs get() = context.getSharedPreferences("garbage_clean_config", Context.MODE_PRIVATE)

    private fun file(path: String, size: Int) = File(root, path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

    @Before
    fun setUp() {
        AppGlobals.appContext = context
        GarbageCleanManager.clearInstance()
        // Installing com.kept.app makes its folders count as cache and ads, while com.gone.app,
        // not installed, counts as residue.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.kept.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.kept.app" }
        })
        file("Download/old.apk", 100)
        file("Android/data/com.gone.app/files/x.bin", 60)
        file("Android/data/com.kept.app/cache/c.bin", 70)
        file("Android/data/com.kept.app/files/ads/ad.bin", 25)
    }

    @Test
    fun scanGroupsTheGarbageAndCleanDeletesTheSelectedItems() {
        val manager = GarbageCleanManager.getInstance()
        manager.scanAllGarbage()
        val viewModel = CleanViewModel()
        viewModel.loadScanResult()
        // The looper is idled so values set on the main thread are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val groups = viewModel.getGroups().value!!
        val sizes = viewModel.getGroupItems().value!!.map { items -> items.map { it.size } }
        assertEquals(GarbageGroup.Type.values().toList(), groups.map { it.type })
        // cache, apk, residue, ad; the other group holds the memory entry when the device reports one
        assertEquals(listOf(listOf(70L), listOf(100L), listOf(60L), listOf(25L)), sizes.take(4))
        // The total is the 255 file bytes plus whatever copySystemGarbage holds, so the check
        // holds on any device.
        assertEquals(255L + manager.copySystemGarbage().sumOf { it.totalSize }, viewModel.getGarbageSize().value)

        // Unchecking the only cache item also unchecks its group.
        viewModel.toggleItem(0, 0)
        assertFalse(groups[0].isChecked)
        viewModel.startClean()
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        // Cleaning runs off the main thread, so this polls for up to 10 seconds until
        // cleanFinished is set, draining the looper each round.
        while (viewModel.getCleanFinished().value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            looper.idle()
        }

        // Cleaned bytes: 255 minus the unchecked 70-byte cache item leaves 100 + 60 + 25 = 185.
        assertEquals(185L, viewModel.getCleanProgress().value)
        assertFalse(File(root, "Download/old.apk").exists())
        // Residue goes as a whole app folder and ads as a folder, while the unchecked cache file
        // stays.
        assertFalse(File(root, "Android/data/com.gone.app").exists())
        assertFalse(File(root, "Android/data/com.kept.app/files/ads").exists())
        assertTrue(File(root, "Android/data/com.kept.app/cache/c.bin").exists())
        assertTrue(manager.isCleanedRecently())
    }

    @Test
    fun scanResultsHoldForThreeMinutesAndSurviveANewManager() {
        // the memory entry follows the device, so sizes are compared without it
        fun fileGarbage() = GarbageCleanManager.getInstance().let { m -> m.garbageSize - m.copySystemGarbage().sumOf { it.totalSize } }
        GarbageCleanManager.getInstance().scanAllGarbage()
        assertEquals(255L, fileGarbage())
        assertTrue(GarbageCleanManager.getInstance().isScannedRecently())

        file("Download/new.apk", 1000)
        // Within three minutes of the last scan, a new scan reuses the stored result, so the
        // 1000-byte APK is not yet counted.
        GarbageCleanManager.getInstance().scanAllGarbage()
        assertEquals(255L, fileGarbage())

        // A new instance reads the last result back, including the APK list.
        GarbageCleanManager.clearInstance()
        assertEquals(255L, fileGarbage())
        assertEquals(listOf(100L), GarbageCleanManager.getInstance().copyApkFiles().map { it.totalSize })

        // Backdating last_scan_time 1 ms past three minutes forces a real scan: 255 + 1000 = 1255.
        prefs.edit().putLong("last_scan_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(3) - 1).commit()
        GarbageCleanManager.getInstance().scanAllGarbage()
        assertEquals(1255L, fileGarbage())
    }

    @Test
    fun cleanCountsAsRecentForFiveMinutes() {
        val manager = GarbageCleanManager.getInstance()
        assertFalse(manager.isCleanedRecently())
        manager.recordCleanTime()
        assertTrue(manager.isCleanedRecently())

        // One millisecond past five minutes no longer counts as recent.
        prefs.edit().putLong("last_clean_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5) - 1).commit()
        assertFalse(manager.isCleanedRecently())
    }

    @Test
    fun clearingTheInstanceAfterAScanClosesItsThreads() {
        val manager = GarbageCleanManager.getInstance()
        manager.scanAllGarbage()
        // Reads the private scanJob and scanDispatcher fields by reflection.
        fun field(name: String) = GarbageCleanManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(manager)
        // The scan job is joined first, so the instance is cleared only after its scan has
        // finished.
        runBlocking { (field("scanJob") as Job).join() }
        GarbageCleanManager.clearInstance()
        assertTrue(((field("scanDispatcher") as ExecutorCoroutineDispatcher).executor as ExecutorService).isShutdown)
    }
}
