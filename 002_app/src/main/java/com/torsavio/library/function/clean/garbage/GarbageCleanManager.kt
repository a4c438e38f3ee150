/*
 * Scans storage for several kinds of junk (ad garbage, app caches, uninstall leftovers, APK files,
 * system garbage with a memory entry, and a combined system-cache entry), keeps each kind in its
 * own list, and saves these lists as JSON in SharedPreferences so the next instance restores them
 * in its initializer. scanAllGarbage starts four jobs on an eight-thread dispatcher, blocks on a
 * CountDownLatch until all four finish, then totals the sizes, saves the results and stamps the
 * scan time. A scan within three minutes of the last one is skipped. The manager passes itself to
 * the scanners as their GarbageCleanCallback and forwards size increments and messages to an
 * optional listener. getInstance hands out one shared instance and clearInstance tears it down.
 */
package com.torsavio.library.function.clean.garbage

import com.alibaba.fastjson.JSON
import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import android.util.Log
import app.core2.AppGlobals
import com.torsavio.library.common.utils.MemoryUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Implements GarbageCleanCallback so the same object can be passed to GarbageScanner calls,
 * accumulating sizes and relaying messages from them.
 */
class GarbageCleanManager : GarbageCleanCallback {

    /**
     * Returned by isCanceled to the scanners; reset and a finished scan set it back to false, and
     * no code in this class sets it to true.
     */
    var canceled = false

    /**
     * 文件垃圾总大小
     */
    var garbageSize = 0L

    /**
     * 广告垃圾
     */
    private val mAllAdGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }

    /**
     * 清理缓存/进程
     */
    private val mAllCacheGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }

    /**
     * 卸载残留
     */
    private val mAllUninstallGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }

    /**
     * APK安装包
     */
    private val mAllApkFiles: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }

    /**
     * 系统垃圾
     */
    private val mSystemGarbage: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }

    /**
     * 系统完整缓存
     */
    private var appCacheGarbage: GarbageInfoLevelOne? = null

    /**
     * Optional receiver of size and message callbacks; release sets it to null, so callbacks after
     * that are dropped.
     */
    private var listener: GarbageCleanListener? = null

    fun setListener(listener: GarbageCleanListener) {
        this.listener = listener
    }

    /**
     * Restored and saved with the other lists, but reset does not clear it and computeTotalSize
     * does not count it.
     */
    val mAllAppRunning: MutableList<GarbageInfoLevelOne> by lazy { mutableListOf() }

    /**
     * Builds a memory entry whose size is MemoryUtils.memorySize() scaled by 1024; it is appended
     * to the system garbage list after each scan.
     */
    private fun createMemoryGarbage(): GarbageInfoLevelOne {
        var memoryGarbageInfo = GarbageInfoLevelOne()
        memoryGarbageInfo.garbageType = GarbageType.TYPE_MEMORY
        memoryGarbageInfo.totalSize = MemoryUtils.memorySize() * 1024
        memoryGarbageInfo.appGarbageName = AppGarbageNameType.MEMORY_CACHE
        memoryGarbageInfo.descp = DescPType.RECOMMENDED_CLEAN_UP
        return memoryGarbageInfo
    }

    /**
     * Returns a new list holding the cache garbage followed by the system-cache entry if one
     * exists, so callers can change the list without touching the manager's own list; the elements
     * are the same objects.
     */
    fun getAllGarbage(): MutableList<GarbageInfoLevelOne> {
        return mAllCacheGarbage.toMutableList().apply {
            appCacheGarbage?.let { add(it) }
        }
    }

    /**
     * Adds up totalSize over the list; an empty list gives 0, and entries of 100 and 250 give 350.
     */
    fun sumTotalSize(list: List<GarbageInfoLevelOne>): Long {
        var allSize = 0L
        list.forEach {
            allSize += it.totalSize
        }
        return allSize
    }

    /**
     * Stops running jobs and shuts down the dispatcher; steps run in order and the first exception
     * skips the rest and is only printed.
     */
    private fun release() {
        try {
            listener = null
            if (cleanJob?.isActive == true) cleanJob?.cancel()
            if (scanJob?.isActive == true) scanJob?.cancel()
            scanDispatcher.cancel()
            scanDispatcher.cancelChildren()
            // After close the pool threads stop, so this instance cannot scan again; clearInstance
            // also drops the instance so getInstance builds a fresh one.
            scanDispatcher.close()
            mScanLock.unlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * scanJob is the parent of the four category jobs; cleanJob is the parent of the four path
     * jobs started by ScanGarbageForAppsTask; release cancels both.
     */
    private var scanJob: Job? = null
    private var cleanJob: Job? = null

    /**
     * True when the last recorded clean is under five minutes ago, e.g. 240000 ms since the clean
     * is below 300000 ms; with no stored time the default 0 makes it false, and with no context it
     * is false.
     */
    fun isCleanedRecently(): Boolean {
        val preferences = getPreferences() ?: return false
        val lastCleanTime = preferences.getLong("last_clean_time", 0)
        val fiveMinutesInMillis = TimeUnit.MINUTES.toMillis(5)
        val currentTime = System.currentTimeMillis()
        return currentTime - lastCleanTime < fiveMinutesInMillis
    }

    /**
     * Returns null once clearInstance has set context to null, which turns every load, save and
     * time check into a no-op or false.
     */
    private fun getPreferences(): SharedPreferences? {
        return context?.getSharedPreferences("garbage_clean_config", Context.MODE_PRIVATE)
    }

    /**
     * Gates scanAllGarbage: with 200000 ms since the last scan the check 200000 < 180000 fails, so
     * a new scan runs.
     */
    fun isScannedRecently(): Boolean {
        val preferences = getPreferences() ?: return false
        val lastScanTime = preferences.getLong("last_scan_time", 0)
        val threeMinutesInMillis = TimeUnit.MINUTES.toMillis(3)
        val currentTime = System.currentTimeMillis()
        return currentTime - lastScanTime < threeMinutesInMillis
    }

    /**
     * For each key that is present, clears the matching list and parses the stored JSON into it; a
     * parse failure is logged and leaves that list empty, and an absent key leaves the list as it
     * was.
     */
    private fun loadFromPreferences() {
        getPreferences()?.let {
            garbageSize = it.getLong("last_scan_garbage_size", 0)
            it.getString("last_scan_all_ad_garbage", null)?.let { json ->
                mAllAdGarbage.clear()
                try {
                    mAllAdGarbage.addAll(JSON.parseArray(json, GarbageInfoLevelOne::class.java))
                } catch (e: Exception) {
                    Log.e("======", "allAdGarbage JSON.parseArray表崩溃了 $json")
                    e.printStackTrace()
                }
            }
            it.getString("last_scan_all_cache_garbage", null)?.let { json ->
                mAllCacheGarbage.clear()
                try {
                    mAllCacheGarbage.addAll(
                        JSON.parseArray(
                            json,
                            GarbageInfoLevelOne::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.e("======", "lastScanAllCacheGarbage JSON.parseArray表崩溃了 $json")
                    e.printStackTrace()
                }
            }
            it.getString("last_scan_all_uninstall_garbage", null)?.let { json ->
                mAllUninstallGarbage.clear()
                try {
                    mAllUninstallGarbage.addAll(
                        JSON.parseArray(
                            json,
                            GarbageInfoLevelOne::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.e("======", "lastScanAllUninstallGarbage JSON.parseArray表崩溃了 $json")
                    e.printStackTrace()
                }
            }
            it.getString("last_scan_all_apk_files", null)?.let { json ->
                mAllApkFiles.clear()
                try {
                    mAllApkFiles.addAll(
                        JSON.parseArray(
                            json,
                            GarbageInfoLevelOne::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.e("======", "lastScanAllApkFiles JSON.parseArray表崩溃了 $json")
                    e.printStackTrace()
                }
            }
            it.getString("last_scan_all_system_garbage", null)?.let { json ->
                mSystemGarbage.clear()
                try {
                    mSystemGarbage.addAll(
                        JSON.parseArray(
                            json,
                            GarbageInfoLevelOne::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.e("======", "lastScanAllSystemGarbage JSON.parseArray表崩溃了 $json")
                    e.printStackTrace()
                }
            }
            it.getString("last_scan_all_app_running", null)?.let { json ->
                mAllAppRunning.clear()
                try {
                    mAllAppRunning.addAll(
                        JSON.parseArray(
                            json,
                            GarbageInfoLevelOne::class.java
                        )
                    )
                } catch (e: Exception) {
                    Log.e("======", "lastScanAllAppRunning JSON.parseArray表崩溃了 $json")
                    e.printStackTrace()
                }
            }
            // saveToPreferences always writes this key, using an empty string when there was no
            // system-cache entry; on a parse failure appCacheGarbage keeps its earlier value.
            it.getString("last_scan_app_cache", null)?.let { json ->
                try {
                    appCacheGarbage =
                        JSON.parseObject(json, GarbageInfoLevelOne::class.java)
                } catch (e: Exception) {
                    Log.e("======", "lastScanAppCache JSON.parseObject表崩溃了 $json")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Lists are written only when non-empty, so an empty category keeps the JSON from an earlier
     * save, and the next load restores that older data.
     */
    private fun saveToPreferences() {
        getPreferences()?.let {
            val editor = it.edit()
            editor.putLong("last_scan_garbage_size", garbageSize)
            if (mAllAdGarbage.isNotEmpty()) {
                editor.putString("last_scan_all_ad_garbage", JSON.toJSONString(mAllAdGarbage))
            }
            if (mAllCacheGarbage.isNotEmpty()) {
                editor.putString("last_scan_all_cache_garbage", JSON.toJSONString(mAllCacheGarbage))
            }
            if (mAllUninstallGarbage.isNotEmpty()) {
                editor.putString(
                    "last_scan_all_uninstall_garbage",
                    JSON.toJSONString(mAllUninstallGarbage)
                )
            }
            if (mAllApkFiles.isNotEmpty()) {
                editor.putString(
                    "last_scan_all_apk_files", JSON.toJSONString(mAllApkFiles)
                )
            }
            if (mSystemGarbage.isNotEmpty()) {
                editor.putString(
                    "last_scan_all_system_garbage",
                    JSON.toJSONString(mSystemGarbage)
                )
            }
            if (appCacheGarbage != null) {
                editor.putString("last_scan_app_cache", JSON.toJSONString(appCacheGarbage))
            } else {
                editor.putString("last_scan_app_cache", "")
            }
            if (mAllAppRunning.isNotEmpty()) {
                editor.putString(
                    "last_scan_all_app_running",
                    JSON.toJSONString(mAllAppRunning)
                )
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
        }
    }

    /**
     * Clears the sizes and category results before a scan; mAllAppRunning is left as it was, and
     * canceled is set to false so the new scan does not start out canceled.
     */
    private fun reset() {
        garbageSize = 0
        mAllAdGarbage.clear()
        mAllCacheGarbage.clear()
        mAllUninstallGarbage.clear()
        mAllApkFiles.clear()
        mSystemGarbage.clear()
        appCacheGarbage = null
        canceled = false
    }

    private val mScanLock: Lock by lazy { ReentrantLock() }

    /**
     * The pool has eight threads: at peak the four category jobs and the four path jobs of
     * ScanGarbageForAppsTask can all need a thread, while the parent running that task waits in
     * latch.await.
     */
    private val scanDispatcher =
        Executors.newFixedThreadPool(8).asCoroutineDispatcher()

    @Synchronized
    fun scanAllGarbage() {
        try {
            if (mScanLock.tryLock()) {
                // Within three minutes of the last scan nothing is rescanned, and the lists loaded
                // at construction or from the earlier scan stay as they are.
                if (!isScannedRecently()) {
                    reset()
                    // The count of 4 matches the four child launches below, each of which counts
                    // down once its work is done.
                    val latch = CountDownLatch(4)
                    // The parent job is kept in scanJob so release can cancel it together with its
                    // children.
                    scanJob = GlobalScope.launch(scanDispatcher) {
                        // Fills the ad, cache and uninstall lists; ScanGarbageForAppsTask.run
                        // itself blocks until its own four path jobs finish.
                        launch(scanDispatcher) {
                            ScanGarbageForAppsTask().run()
                            latch.countDown()
                        }
                        launch(scanDispatcher) {
                            mAllApkFiles.clear()
                            mAllApkFiles.addAll(
                                GarbageScanner.getApkFiles(
                                    AppGlobals.appContext,
                                    this@GarbageCleanManager
                                )
                            )
                            latch.countDown()
                        }
                        launch(scanDispatcher) {
                            // Appends to a list that reset has just emptied, then adds the memory
                            // entry so it is always last.
                            mSystemGarbage.addAll(
                                GarbageScanner.getSystemGarbage(
                                    AppGlobals.appContext,
                                    this@GarbageCleanManager
                                )
                            )
                            mSystemGarbage.add(createMemoryGarbage())
                            latch.countDown()
                        }
                        launch(scanDispatcher) {
                            // A null result leaves appCacheGarbage null from reset; otherwise one
                            // parent entry collects every sub-item and sums their sizes, e.g. subs
                            // of 10 and 30 give totalSize 40.
                            GarbageScanner.getSystemCacheGarbage(
                                AppGlobals.appContext,
                                this@GarbageCleanManager
                            )
                                ?.let {
                                    appCacheGarbage = GarbageInfoLevelOne().apply {
                                        appGarbageName = AppGarbageNameType.SYSTEM_CACHE
                                        garbageType = GarbageType.TYPE_CACHE
                                    }
                                    it.forEach { sub ->
                                        appCacheGarbage!!.subGarbages.add(sub)
                                        appCacheGarbage!!.totalSize += sub.garbageSize
                                    }
                                }
                            latch.countDown()
                        }
                    }
                    // Blocks until all four children have counted down, so the totals below see
                    // finished lists.
                    latch.await()
                    // Replaces the running total that addGarbageSize built up during the scan with
                    // the sum of the final lists.
                    computeTotalSize()
                    saveToPreferences()
                    canceled = false
                    // The scan time is stored only after the results, so the three-minute skip
                    // applies only to a scan that got this far.
                    saveScanTime()
                }
            } else {
                // Another scan is running: wait for it to finish
                mScanLock.lock()
            }
        } catch (e: Exception) {
        } finally {
            // Runs on every path, including a skipped scan and a caught exception.
            mScanLock.unlock()
        }
    }

    /**
     * Declared before the init block, so it is already set when loadFromPreferences runs; placed
     * after init, getPreferences would return null during loading.
     */
    private var context: Context? = AppGlobals.appContext

    init {
        loadFromPreferences()
    }

    /**
     * Reads the previous clean time before overwriting it: a clean earlier today with a count of 2
     * makes the count 3, while a clean on another day or none at all (time 0) resets it to 1.
     */
    fun recordCleanTime() {
        getPreferences()?.let {
            val editor = it.edit()
            val lastCleanTime = it.getLong("last_clean_time", 0)
            editor.putLong("last_clean_time", System.currentTimeMillis())
            if (DateUtils.isToday(lastCleanTime)) {
                editor.putInt("today_clean_count", it.getInt("today_clean_count", 0) + 1)
            } else {
                editor.putInt("today_clean_count", 1)
            }
            editor.apply()
        }
    }

    /**
     * Called during scanning; adds to garbageSize and relays the increment to the listener, and
     * computeTotalSize overwrites the total at the end of the scan.
     */
    override fun addGarbageSize(rawGarbageSize: Long) {
        garbageSize += rawGarbageSize
        listener?.addGarbageSize(rawGarbageSize)
    }

    override fun isCanceled(): Boolean {
        return canceled
    }

    override fun onMessage(msg: String) {
        listener?.onMessage(msg)
    }

    /**
     * Sums every category except mAllAppRunning; with ad 100, APK 200, system 300, the rest empty
     * and no cache entry, the total is 600.
     */
    private fun computeTotalSize() {
        var newGarbageSize = sumTotalSize(mAllAdGarbage) + sumTotalSize(mAllApkFiles) +
                sumTotalSize(mSystemGarbage) + sumTotalSize(mAllCacheGarbage) +
                sumTotalSize(mAllUninstallGarbage) + (appCacheGarbage?.totalSize ?: 0L)
        garbageSize = newGarbageSize
    }

    /**
     * Read back by isScannedRecently to decide whether the next scan is skipped.
     */
    private fun saveScanTime() {
        getPreferences()?.let {
            it.edit().putLong("last_scan_time", System.currentTimeMillis()).apply()
        }
    }

    /**
     * Returns a new list so callers cannot change the stored one; the entries themselves are
     * shared.
     */
    fun copySystemGarbage(): MutableList<GarbageInfoLevelOne> {
        return mSystemGarbage.toMutableList()
    }

    fun copyApkFiles(): MutableList<GarbageInfoLevelOne> {
        return mAllApkFiles.toMutableList()
    }

    fun copyAdGarbage(): MutableList<GarbageInfoLevelOne> {
        return mAllAdGarbage.toMutableList()
    }

    fun copyUninstallGarbage(): MutableList<GarbageInfoLevelOne> {
        return mAllUninstallGarbage.toMutableList()
    }

    companion object {

        private var instance: GarbageCleanManager? = null

        /**
         * Creates the instance on first use, which also loads the saved scan results through the
         * init block.
         */
        @Synchronized
        fun getInstance(): GarbageCleanManager {
            if (instance == null) {
                instance = GarbageCleanManager()
            }
            return instance!!
        }

        /**
         * Resets and releases the current instance and drops its context so it no longer reaches
         * preferences; the next getInstance call builds a new manager.
         */
        fun clearInstance() {
            instance?.let {
                it.reset()
                it.release()
                it.context = null
            }
            instance = null
            System.gc()
        }
    }

    /**
     * Inner class, so it reads the manager's context and writes its lists and cleanJob.
     */
    inner class ScanGarbageForAppsTask {

        fun run() {
            val allAppsList = GarbagePathDB.getInstance().getAllPaths()
            var finalAllAppsList = allAppsList

            // Results go into local lists first and replace the manager's lists only after all
            // four jobs finish, so readers keep seeing the previous results until then.
            val allAdGarbage = mutableListOf<GarbageInfoLevelOne>()
            val allCacheGarbage = mutableListOf<GarbageInfoLevelOne>()
            val allUninstallGarbage = mutableListOf<GarbageInfoLevelOne>()

            val size = allAppsList.size

            // With 10 paths count is 2, giving ranges 0–2, 2–4, 4–6 and 6–10; with fewer than 4
            // paths count is 0 and only the last range has paths.
            val count = size / 4

            // Split the paths into four parts scanned in parallel; the last part takes the remainder
            val subList = allAppsList.subList(0, count)
            val subList2 = finalAllAppsList.subList(count, count * 2)
            val subList3 = finalAllAppsList.subList(count * 2, count * 3)
            val subList4 = finalAllAppsList.subList(count * 3, size)

            // Without a context nothing is scanned and the manager's lists are left unchanged.
            context?.let {
                val latch = CountDownLatch(4)
                cleanJob = GlobalScope.launch(scanDispatcher) {
                    // A launch without a dispatcher argument inherits scanDispatcher from the
                    // parent job.
                    launch {
                        GarbageScanner.scanAppGarbage(
                            it,
                            subList,
                            allAdGarbage,
                            allCacheGarbage,
                            allUninstallGarbage,
                            this@GarbageCleanManager
                        )
                        latch.countDown()
                    }
                    launch {
                        GarbageScanner.scanAppGarbage(
                            it,
                            subList2,
                            allAdGarbage,
                            allCacheGarbage,
                            allUninstallGarbage,
                            this@GarbageCleanManager
                        )
                        latch.countDown()
                    }
                    launch {
                        GarbageScanner.scanAppGarbage(
                            it,
                            subList3,
                            allAdGarbage,
                            allCacheGarbage,
                            allUninstallGarbage,
                            this@GarbageCleanManager
                        )
                        latch.countDown()
                    }
                    launch {
                        GarbageScanner.scanAppGarbage(
                            it,
                            subList4,
                            allAdGarbage,
                            allCacheGarbage,
                            allUninstallGarbage,
                            this@GarbageCleanManager
                        )
                        latch.countDown()
                    }
                }
                // Blocks this thread, which is itself a scanDispatcher thread when called from
                // scanAllGarbage, until all four path jobs count down.
                latch.await()
                mAllAdGarbage.clear()
                mAllAdGarbage.addAll(allAdGarbage)
                mAllCacheGarbage.clear()
                mAllCacheGarbage.addAll(allCacheGarbage)
                mAllUninstallGarbage.clear()
                mAllUninstallGarbage.addAll(allUninstallGarbage)
            }
        }

    }
}
