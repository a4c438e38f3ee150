/*
 * Keeps a process-wide index of scanned cache files, grouped by integer file type, and lets
 * callers mark files, total their sizes and remove the marked ones. A scan runs on a background
 * coroutine: it clears the index, fills it from the scanner's path groups, streams running totals
 * to a listener, and then recomputes the total. Cleaning later walks the same index under the same
 * lock, so a scan and a clean never interleave. Callers should wait for the scan callback before
 * reading sizes or file lists.
 */
package com.torsavio.library.function.clean

import android.util.Log
import com.torsavio.library.common.utils.CommonPrefs
import com.torsavio.library.common.utils.ResultCallback
import app.core2.AppGlobals
import app.listeners.CacheFileRenamer
import app.listeners.CancelableListener
import app.listeners.MessageListener
import app.listeners.WeChatCacheScanner
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every caller shares the one instance from getInstance, and with it the index and totals.
 */
class PellaNiaManager {
    companion object {
        private val instance = PellaNiaManager()
        fun getInstance(): PellaNiaManager {
            return instance
        }
    }

    /**
     * Keys are each file's own fileType, not the path group it came from; lists are only changed
     * while holding lock.
     */
    private val wxFilesMap = ConcurrentHashMap<Int, ArrayList<CleanFileInfo>>()
    private val lock = Any()
    private var totalSize: Long = 0

    private var lastScanTime: Long = 0
    private var scanning = false

    /**
     * True once more than ten minutes have passed since the last stored full clean.
     */
    fun isCleanExpired(): Boolean {
        val lastTime = CommonPrefs.getLong3("wx_last_clean_time")
        val now = System.currentTimeMillis()
        return now - lastTime > TimeUnit.MINUTES.toMillis(10)
    }

    fun scanAllWxFiles(
        callback: ResultCallback<Boolean>,
        listener: MessageListener?
    ) {
        try {
            // A scan that finished under three minutes ago is reused: every cached type is
            // reselected and the callback fires at once, with no rescan.
            if (isScanRecent() && wxFilesMap.isNotEmpty()) {
                for (type in wxFilesMap.keys()) {
                    setSelectedByType(type, true)
                }
                callback.onResult(true)
                return
            }

            // The method returns before the scan starts; this catch only sees failures raised
            // before or while launching.
            GlobalScope.launch(AppGlobals.dispatcher) {
                synchronized(lock) {
                    // Resetting here lets ScanProgressListener report totals that grow from zero
                    // during this scan.
                    totalSize = 0
                    setScanning(true)
                    wxFilesMap.clear()
                    val scanner = WeChatCacheScanner()
                    val scanPaths = scanner.groupScanPathsByType()

                    for (type in scanPaths.keys) {
                        val paths = scanPaths[type]

                        if (paths != null) {
                            val allFiles = ArrayList<CleanFileInfo>()
                            scanner.scanPathList(
                                AppGlobals.appContext,
                                paths,
                                allFiles,
                                ScanProgressListener(type, listener))
                            for (file in allFiles) {
                                var value = wxFilesMap[file.fileType]
                                if (value == null) {
                                    value = arrayListOf()
                                    wxFilesMap[file.fileType] = value
                                }
                                value.add(file)
                            }
                        }
                    }

                    // The block runs inline, so the callback is invoked on the scanning thread.
                    Dispatchers.Main.run {
                        lastScanTime = System.currentTimeMillis()
                        // Replaces the streamed running total with the sum of the four fixed
                        // types, so files of any other type stop counting.
                        updateTotalSize()
                        setScanning(false)
                        callback.onResult(true)
                    }
                }
            }
        }catch (e:Exception){callback.onResult(false)}
    }

    private fun updateTotalSize() {
        // For example, if those four types hold 10, 0, 5 and 2 bytes, totalSize becomes 17.
        this.totalSize = getSizeByType(257) + getSizeByType(263) + getSizeByType(259) + getSizeByType(258)
    }

    fun cleanAllSelected(listener: MessageListener?, callback: ResultCallback<Boolean>){
        GlobalScope.launch(AppGlobals.dispatcher) {
            synchronized(lock) {
                for (entry in wxFilesMap.entries) {
                    val type = entry.key
                    val list = entry.value
                    // Iterates a copy so that list.remove below does not disturb the loop.
                    for (file in ArrayList(list)) {
                        if (file.selected) {
                            listener?.onMessage(file.file.path)
                            Log.i("WeChatClean","delete file ${file.file.path}")
                            CacheFileRenamer.renameCacheFile(AppGlobals.appContext, file.file, file.fileType)
                            // Each removal lowers the shown total by that file's length, e.g. 17
                            // minus a 5-byte file reports 12.
                            totalSize -= file.length
                            listener?.onProgress(file.fileType,totalSize)
                            Log.i("WeChatClean","total size $totalSize")
                            list.remove(file)
                        }
                    }
                    // Drops emptied types, so getFilesByType then returns an empty list for them.
                    if (list.isEmpty()) {
                        wxFilesMap.remove(type)
                    }
                }
                // The clean time is stored only when nothing at all is left; a partial clean
                // leaves isCleanExpired unchanged.
                if (wxFilesMap.isEmpty()) {
                    saveLastCleanTime()
                }
            }

            // Runs after the lock is released, on the main dispatcher.
            withContext(Dispatchers.Main){callback.onResult(true)}
        }
    }

    fun getSizeByType(type: Int): Long {
        var size:Long = 0
        for (item in getFilesByType(type)) {
            size += item.length
        }
        return size
    }

    fun setSelectedByType(type: Int, selected: Boolean) {
        val fileList = getFilesByType(type)
        if (fileList.isEmpty()) return
        for (file in ArrayList(fileList)) {
            file.selected = selected
        }
    }
    fun isScanning(): Boolean {
        return scanning
    }

    /**
     * Returns the indexed list itself, not a copy, so later scans and cleans change what the
     * caller holds.
     */
    fun getFilesByType(type: Int): List<CleanFileInfo> {
        return wxFilesMap[type] ?: emptyList()
    }

    /**
     * lastScanTime starts at zero, so this stays false until a first scan completes.
     */
    fun isScanRecent(): Boolean {
        val now = System.currentTimeMillis()
        return now - lastScanTime < TimeUnit.MINUTES.toMillis(3)
    }
    fun setScanning(scanning: Boolean) {
        this.scanning = scanning
    }

    fun saveLastCleanTime() {
        CommonPrefs.putLong3("wx_last_clean_time", System.currentTimeMillis())
    }

    /**
     * Adds each found file to totalSize and reports the running total under the path group's type.
     */
    private inner class ScanProgressListener(private val type: Int, private val listener: MessageListener?) :
        CancelableListener {
        override fun isCanceled() = false
        override fun setProgress(progress: Int) {}
        override fun onProgress(progress: Int, size: Long) {
            listener?.onProgress(progress, size)
        }
        override fun onProgress(size: Long, file: File) {
            // Adds to the shared totalSize without taking lock; this runs inside the scan, which
            // already holds it.
            totalSize += size
            listener?.onProgress(type, totalSize)
        }
        override fun onMessage(message: String?) {
            listener?.onMessage(message)
        }
    }
}
