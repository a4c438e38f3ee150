/*
 * Builds and keeps a local media database of the device's files and publishes query results from
 * it through LiveData fields that screens observe. Data comes in three ways: MediaStore queries,
 * direct walks of folders on disk, and a directory pass that goes through `mediaFetcher` and
 * `gotDirectories`. On first access, `init` calls `setupLatestMediaId`, which compares the newest
 * MediaStore ids with the ones stored in configuration and calls `resetAndScan` when they differ.
 * That pass reconciles folders, waits on `pendingTasks` for the queued saves, stores the ids,
 * reloads every LiveData and starts the per-type MediaStore scans. All database inserts go through
 * the instance-synchronized `saveMedia` and `insertMedium`, so concurrent scan coroutines and
 * executor tasks write one at a time.
 */
package com.torsavio.library.function.filemanager.control

import android.content.pm.PackageManager
import android.provider.MediaStore
import app.core2.AppGlobals
import app.misc.ApkInfo
import com.torsavio.library.function.filemanager.extensions.updateDirectory
import com.torsavio.library.function.filemanager.models.Medium
import com.torsavio.library.function.filemanager.utils.ResultCallback
import com.torsavio.library.function.filemanager.utils.Utils
import java.io.File
import log.LogUtils
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.misc.Directory
import app.misc.ApkInfo as DirectoryItem
import app.misc.DuplicateGroup
import app.misc.FileModel as MediumItem
import com.torsavio.library.function.filemanager.extensions.createDirectory
import com.torsavio.library.function.filemanager.extensions.directoryDao
import com.torsavio.library.function.filemanager.extensions.filterDirectories
import com.torsavio.library.function.filemanager.extensions.folderSettings
import com.torsavio.library.function.filemanager.extensions.loadDirectories
import com.torsavio.library.function.filemanager.extensions.loadFolderMedia
import com.torsavio.library.function.filemanager.extensions.mediaDao
import com.torsavio.library.function.filemanager.extensions.saveDirectory
import com.torsavio.library.function.filemanager.extensions.thumbnailFor
import com.torsavio.library.function.filemanager.helpers.MediaFetcher
import com.torsavio.library.function.filemanager.helpers.isAudio
import com.torsavio.library.function.filemanager.helpers.isDocument
import com.torsavio.library.function.filemanager.helpers.isImage
import com.torsavio.library.function.filemanager.helpers.isVideo
import com.torsavio.library.function.filemanager.utils.HashUtils
import com.torsavio.library.function.filemanager.utils.TaskExecutor
import com.simplemobiletools.commons.extensions.getLatestMediaByDateId
import com.simplemobiletools.commons.extensions.getLatestMediaId
import com.simplemobiletools.commons.extensions.hasPermission
import com.simplemobiletools.commons.extensions.internalStoragePath
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The private constructor means callers reach the provider only through `instance`, so `init` and
 * its permission-gated scan run at most once per process.
 */
class FileDataProvider private constructor() {

    companion object {
        /**
         * Synchronized lazy init: the first thread to read `instance` runs the constructor and
         * `init`, and any other thread waits for it and then gets the same object.
         */
        val instance: FileDataProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileDataProvider() }
    }

    /**
     * A runnable task that reads the rows `getSmallImages` returns and posts them to `others`;
     * `postValue` lets it run on any worker thread.
     */
    class LoadSmallPhotosFileTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            val curDirectories = provider.context!!.mediaDao().getSmallImages()
            provider.others.postValue(curDirectories)
        }
    }

    /**
     * A runnable task that posts the `getDownloadMedia` rows to `gifs`, the same query
     * `reloadAllData` uses for that field.
     */
    class LoadDownloadFileTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            val curDirectories = provider.context!!.mediaDao().getDownloadMedia()
            provider.gifs.postValue(curDirectories)
        }
    }

    /**
     * Two-step APK listing: `invoke` hands an `ApkLoadCallback` to `Utils.loadApkList`, and the
     * callback merges that result with the APK rows in the media database before posting the
     * merged list to `directories`.
     */
    class LoadApkFileDataTask(private val provider: FileDataProvider) : () -> Unit {

        class ApkLoadCallback(private val provider: FileDataProvider) : ResultCallback<MutableList<ApkInfo>> {

            /**
             * Moves the merge onto the TaskExecutor thread because `collectApkFiles` does
             * package-manager calls and file I/O for every candidate archive.
             */
            override fun onResult(apks: MutableList<ApkInfo>) {
                val task:()->Unit = { collectApkFiles(apks, provider) }
                val taskThread = TaskExecutor.getInstance()?.executor
                taskThread!!.execute(task)
            }

            /**
             * The result starts as a copy of `apks`. Each database APK row whose path is not
             * already in `apks`, whose file exists, whose archive parses and for which
             * `getSourceApkPath` is non-null gets appended. Example: `apks` holds a.apk and the
             * database holds a.apk and b.apk, so only b.apk is examined and the result has two
             * entries if it parses.
             */
            private fun collectApkFiles(apks: MutableList<ApkInfo>, provider: FileDataProvider) {
                LogUtils.log("loadApkFileData callback:" + apks.size)
                val apkMedia: List<Medium> = provider.context!!.mediaDao().getApkFiles()
                LogUtils.log("loadApkFileData apkMedias:" + apkMedia.size)
                val pm: PackageManager = AppGlobals.appContext.packageManager
                // Package names of installed apps are collected once up front so that each
                // archive's `isInstalled` flag is a simple list lookup.
                val packations = pm.getInstalledPackages(0)
                val packageNames = ArrayList<String>()
                for (packation in packations) {
                    packageNames.add(packation.packageName)
                }
                val apksList = ArrayList<ApkInfo>()
                apksList.addAll(apks)
                LogUtils.log("loadApkFileData apksList:" + apksList.size)
                // These paths let the loop skip database rows the loader already reported, so an
                // APK never appears twice in the posted list.
                val paths = ArrayList<String>()
                for (item in apks) {
                    val path = item.path
                    paths.add(path)
                }
                LogUtils.log("loadApkFileData paths:" + paths.size)
                for (medium in apkMedia) {
                    if (!paths.contains(medium.path)) {
                        val apkPath = medium.path
                        val file = File(apkPath)
                        if (file.exists()) {
                            // `getPackageArchiveInfo` returns null for files it cannot parse. An
                            // exception is printed and turned into null as well, so one broken
                            // archive does not stop the rest of the loop.
                            val pi = try {
                                pm.getPackageArchiveInfo(medium.path, PackageManager.GET_ACTIVITIES)
                            } catch (ignored: Exception) {
                                ignored.printStackTrace()
                                null
                            }

                            if (pi != null) {
                                val appInfo = pi.applicationInfo!!
                                // Pointing both source dirs at the archive lets `loadIcon` and
                                // `loadLabel` read resources from an APK that is not installed.
                                appInfo.sourceDir = medium.path
                                appInfo.publicSourceDir = medium.path
                                // Only archives for which this returns non-null are added; the
                                // returned value itself is not used afterwards.
                                val sourceApkPath = Utils.getSourceApkPath(medium.path)

                                if (sourceApkPath != null) {
                                    val icon = appInfo.loadIcon(pm)
                                    val path = medium.path
                                    val label = appInfo.loadLabel(pm).toString()
                                    val versionCode = pi.versionCode
                                    val versionName = pi.versionName
                                    val size = file.length()
                                    val lastModified = file.lastModified()
                                    val packageName = pi.packageName
                                    // 是否安装
                                    val isInstalled = packageNames.contains(packageName)

                                    val apkFile = ApkInfo(
                                        icon, path, label, versionCode,
                                        versionName, size, lastModified,
                                        packageName, false, false, isInstalled
                                    )
                                    apksList.add(apkFile)
                                }
                            }
                        }
                    }
                }
                LogUtils.log("loadApkFileData apksList size:" + apksList.size)
                // `directories` is typed as a list of the `DirectoryItem` alias of `ApkInfo`, so
                // this merged APK list is what `getDirectoriesLiveData` observers receive.
                provider.directories.postValue(apksList)
            }
        }

        override fun invoke() {
            Utils.loadApkList(ApkLoadCallback(provider))
        }
    }


    /**
     * Runs `scanAndroidPath` with the shared `scanCount`, which blocks the running thread until
     * the whole Android-folder walk ends. Any exception is printed so the task itself finishes
     * normally.
     */
    private class CheckLastMediaChangedTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            try {
                provider.scanAndroidPath(provider.scanCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 从android媒体文件库中读取所有文件
     */
    fun scanMediaAllFiles() {
        val uri = MediaStore.Files.getContentUri("external")
        val projection = null
        // These bind in order to the five `?` placeholders below. `LIKE` with a trailing `%`
        // matches any MIME type starting with the prefix, so "image/jpeg" matches "image%".
        val args = arrayListOf(
            "image%", "video%",
            "audio%", "application%", "text%"
        )
        val selection = "mime_type LIKE ? OR mime_type LIKE" +
                " ? OR mime_type LIKE ? OR mime_type LIKE ? OR mime_type LIKE ?"
        val sortOrder = null

        // A null projection returns every column and a null sort order uses the provider's
        // default. If the query returns a null cursor, nothing is inserted and `reloadAllData` is
        // not called.
        val cursor = context!!.contentResolver.query(uri, projection, selection, args.toTypedArray(), sortOrder)
        val startTime = System.currentTimeMillis()
        if (cursor != null) {
            // These lookups sit outside the per-row try, so a missing column throws out of the
            // method before any row is read.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val dateTimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)

            // The per-row try skips a bad row, for example a null path that makes `substring`
            // throw, and the loop continues with the next row.
            while (cursor.moveToNext()) {
                try {
                    val path = cursor.getString(dataColumn)
                    val type = cursor.getString(typeColumn)
                    val displayName = cursor.getString(displayNameColumn)
                    var title = cursor.getString(titleColumn)
                    val id = cursor.getInt(idColumn)

                    val size = cursor.getLong(sizeColumn)
                    var dateModifier = cursor.getLong(dateTimeColumn)
                    // Values up to about 1980 in milliseconds count as missing; use the file's own time instead
                    if (dateModifier <= 315504000000) {
                        try {
                            dateModifier = File(path).lastModified()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The parent is the path up to the last slash:
                    // "/storage/emulated/0/DCIM/a.jpg" gives "/storage/emulated/0/DCIM". A path
                    // with no slash makes `substring(0, -1)` throw, and the row try catches that.
                    val parent = path.substring(0, path.lastIndexOf("/"))
                    val isImage = isImage(path)
                    val isVideo = isVideo(path)
                    val isAudio = isAudio(path)
                    val isText = isDocument(path)
                    // The first matching check wins, in the order image, video, audio, document;
                    // anything else gets 32. These codes match the `getByType` queries elsewhere:
                    // 1 for photos, 2 for videos, 8 for audios and 16 for documents.
                    val mediaType =
                        if (isImage) 1 else if (isVideo) 2 else if (isAudio) 8 else if (isText) 16 else 32
                    // Zero-size rows are dropped only after the parent and type have been worked
                    // out, so they never reach the database.
                    if (size == 0L) {
                        LogUtils.log("path:$path size == 0")
                        continue
                    }

                    // The MediaStore TITLE column becomes the name, and the corrected modification
                    // time fills both date slots.
                    val fileMedum = Medium(
                        null, title, path, parent, dateModifier,
                        dateModifier, size, mediaType, 0, false, 0L, ""
                    )
                    LogUtils.log("scanFile $fileMedum $type")
                    // Each row is inserted and its parent directory updated separately, so a
                    // folder holding N matching files gets N `updateDirectory` calls.
                    insertMedium(fileMedum)
                    context!!.updateDirectory(parent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()

            val endTime = System.currentTimeMillis()
            // Whole seconds, truncated by integer division: 1999 ms logs as 1s.
            val step = (endTime - startTime) / 1000
            LogUtils.log("scanAllFiles finish:${step}s")
            reloadAllData()
        }
    }


    /**
     * 自己扫描“download”文件夹
     */
    class ScanDownloadFileTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            val pathName = provider.context!!.internalStoragePath + "/Download"
            val dir = File(pathName)
            if (dir.exists()) {
                LogUtils.log("scanDownloadFile")
                provider.scanDirectory(dir, null)
            }
        }
    }
    /**
     * Newest MediaStore ids, read by `setupLatestMediaId` and saved as last_media_id and
     * last_media_date_id at the end of `gotDirectories`. If they differ from the saved values on a
     * later check, a full rescan runs.
     */
    private var lastMediaId = 0L
    private var lastMediaDateId = 0L
    /**
     * Set by `getDirectories` to ignore repeat calls. Only `resetAndScan` sets it back to false.
     */
    private var scanning = false
    /**
     * Set by `resetAndScan` and read only for the elapsed-time log in `gotDirectories`; the scan
     * methods use their own local `startTime`.
     */
    private var startTime = 0L
    /**
     * Each list is written with `postValue` from background threads. When several posts land
     * before the main thread runs, observers see only the latest one.
     */
    private val videos = MutableLiveData<List<Medium>>()
    private val photos = MutableLiveData<List<Medium>>()
    private val audios = MutableLiveData<List<Medium>>()
    /**
     * Receives the `getDownloadMedia` results from `reloadAllData` and `LoadDownloadFileTask`.
     */
    private val gifs = MutableLiveData<List<Medium>>()
    private val documents = MutableLiveData<List<Medium>>()
    private val bigData = MutableLiveData<List<Medium>>()
    /**
     * Receives the `getSmallImages` results from `reloadAllData` and `LoadSmallPhotosFileTask`.
     */
    private val others = MutableLiveData<List<Medium>>()
    private val duplicates = MutableLiveData<List<DuplicateGroup>>()
    private val directories = MutableLiveData<List<DirectoryItem>>()
    /**
     * Five-thread pool shared by every `GlobalScope.launch` in the folder walks and the MediaStore
     * scans. At most five of those coroutines run at once, and blocking file or database work
     * inside one holds a pool thread.
     */
    private val dispatcher = Executors.newFixedThreadPool(5).asCoroutineDispatcher()
    /**
     * Set once in `init` to the application context; every method reads it with `!!`.
     */
    private var context: Context? = null
    /**
     * Counts background saves queued by `gotDirectories`: it goes up before `execute` and down at
     * the end of each task, and `gotDirectories` waits for it to return to zero.
     */
    private val pendingTasks = AtomicInteger(0)
    /**
     * Counts unfinished directory coroutines of an Android-folder walk; `scanAndroidPath` polls it
     * to know when the whole tree is done.
     */
    private val scanCount = AtomicInteger(0)
    /**
     * Built in `init`. Its `folders` collection is read after the first loop of `gotDirectories`
     * to find folders not yet in the list.
     */
    private var mediaFetcher: MediaFetcher? = null
    /**
     * Runs on the first access to `instance`. If both `hasPermission` checks pass, it starts the
     * id comparison and, at most once every two hours, a background Android-folder walk; otherwise
     * `init` itself starts no scan.
     */
    init
    {
        context = AppGlobals.appContext
        LogUtils.log("init data")
        mediaFetcher = MediaFetcher(context!!.applicationContext)
        if (context!!.hasPermission(1) &&
            context!!.hasPermission(2)
        ) {

            setupLatestMediaId()
            val configuration = AppGlobals.configuration
            // A missing key reads as -1, so the first run always passes the check. Example: last
            // scan at 10:00 and now 11:30 is 90 minutes, so no scan; now 12:01 is past 120
            // minutes, so it scans.
            val lastScanDir = configuration.getLong("last_scan_android_dir", -1)
            val currentTimeMillis = System.currentTimeMillis()
            // the Android directory is rescanned at most every two hours
            if (currentTimeMillis - lastScanDir > 2 * 60 * 60 * 1000) {
                // The timestamp is saved before the walk starts, so even a walk that throws counts
                // as the last scan for the next two hours.
                configuration.edit().putLong("last_scan_android_dir", currentTimeMillis).apply()
                // `scanAndroidPath` with a counter blocks until the walk ends, so it is run off
                // the thread that first touched `instance`.
                ensureBackgroundThread {
                    try {
                        scanAndroidPath(scanCount)
                    }catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
            }else{
                LogUtils.log("not scan android dir")
            }
        }

    }

    /**
     * Repeats `init`'s id comparison and two-hour Android-folder check without the permission
     * gate, all on a background thread. `setupLatestMediaId` spawns another background thread of
     * its own.
     */
    fun checkLastMediaChanged()
    {
        LogUtils.log("checkLastMediaChanged")
        ensureBackgroundThread {
            setupLatestMediaId()
            val configuration = AppGlobals.configuration
            val lastScanDir = configuration.getLong("last_scan_android_dir", -1)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastScanDir > 2 * 60 * 60 * 1000) {
                configuration.edit().putLong("last_scan_android_dir", currentTimeMillis).apply()
                ensureBackgroundThread {
                    try {
                        scanAndroidPath(scanCount)
                    }catch (e: Exception)
                    {
                        e.printStackTrace()
                    }
                }
            }else{
                LogUtils.log("not scan android dir")
            }
        }
    }

    /**
     * Starts a directory pass: `loadDirectories` hands its result through `filterDirectories` to
     * `gotDirectories`. While `scanning` is true, calls return at once.
     */
    fun getDirectories()
    {
        if(scanning)return
        scanning = true
        context!!
            .loadDirectories(
                false,
                false
            ) { dirs -> gotDirectories(context!!.filterDirectories(dirs)) }
    }


    /**
     * Posts the stored rows of type code 1 to `photos` from a background thread.
     */
    fun loadPhotoFile()
    {
        LogUtils.log("loadPhotoFile")
        ensureBackgroundThread {
            val items = context!!.mediaDao().getByType(1)
            photos.postValue(items)
        }
    }

    /**
     * Reconciles the known directories with what `mediaFetcher` finds on disk, then refreshes
     * everything. Phase A refetches each known folder, saves changed ones, queues media saves and
     * stale-row deletion, and removes folders that came back empty, except the recycle bin. Next,
     * folders the fetcher reports that are not in the list are created and inserted. Finally it
     * sleeps until queued saves finish, stores the ids, reloads, and starts the MediaStore scans.
     * The thread running it is blocked for the whole time.
     */
    fun gotDirectories(dirs: ArrayList<Directory>) {
        val newDirs = ArrayList<Directory>()
        newDirs.addAll(dirs)
        // `foldersToRescan`, `includedPaths` and `pathToLastModifiedMap` are shared across every
        // `fetchMedia` call in both loops below.
        val foldersToRescan = HashMap<String, Long>()
        val excludedPaths = context!!.folderSettings().getExcludedPaths()
        val includedPaths = ArrayList<String>()
        val pathToLastModifiedMap = HashMap<String, Long>()
        val recycleBinPath = context!!.folderSettings().getRecycleBinPath()
        val dirsToRemove: MutableList<String> = ArrayList()
        val folders: MutableList<String> = ArrayList()
        val oldDirectories = context!!.folderSettings().getDirectoryCache()

        try {
            // The `phaseA` label lets `return@phaseA` leave only this block when nothing needs
            // removing, so the new-folder step below still runs.
            run phaseA@{
                for (dir in newDirs) {

                    val pathFlags = context!!.folderSettings().getPathFlags(dir.path)
                    val dirFlags =
                        context!!.folderSettings().getFolderFlags(dir.path)
                    // Images are left out of the fetch when bit 8 is set in the global or path
                    // flags, or bit 4 or 0x80 in the folder flags. Videos follow the same pattern
                    // with bit 2 of the global or path flags and bits 2 or 0x40 of the folder
                    // flags.
                    val hideImage = (context!!.folderSettings().getGlobalFlags() and
                            8) != 0 || (pathFlags and 8) != 0
                    val shouldIgnoreImage = (dirFlags and 4) != 0 || (dirFlags and 0x80) != 0

                    val hideVideo = (context!!.folderSettings()
                        .getGlobalFlags() and 2) != 0 || (pathFlags and 2) != 0
                    val shouldIgnoreVideo = (dirFlags and 2) != 0 || (dirFlags and 0x40) != 0
                    val media = mediaFetcher!!.fetchMedia(
                        dir.path,
                        false,
                        false,
                        hideImage || shouldIgnoreImage,
                        hideVideo || shouldIgnoreVideo,
                        true,
                        pathsToIgnore =  includedPaths,
                        shouldStop =  false,
                        pathToLastModifiedMap =  pathToLastModifiedMap,
                        foldersToRescan = foldersToRescan)
                    // With media found, a fresh Directory is built using the cached entries. With
                    // none, `dir` is kept unchanged and its path is queued for deletion unless it
                    // is the recycle bin path.
                    val directory = if (media.isNotEmpty()) {
                        context!!.createDirectory(
                            dir.path,
                            media,
                            oldDirectories,
                            "",
                            excludedPaths,
                            true,
                            folders
                        )
                    } else {
                        if (dir.path != recycleBinPath) {
                            dirsToRemove.add(dir.path)
                        }
                        dir
                    }


                    // `dir` is compared with its subfolder counts zeroed, so those counts alone do
                    // not count as a change. When `directory` is `dir` itself (empty media) and
                    // `dir` has nonzero subfolder counts, the copy still differs and this branch
                    // runs.
                    if (dir.copy(subfoldersCount = 0, subfoldersMediaCount = 0) != directory) {
                        dir.fileCount =  directory.fileCount
                        dir.mediaSize = directory.mediaSize
                        dir.lastModified = directory.lastModified
                        dir.mediaCount = directory.mediaCount
                        dir.dateTaken = directory.dateTaken
                        dir.displayName = directory.displayName
                        dir.lastScan = directory.lastScan
                        // The thumbnail is recomputed from the freshly fetched media, not taken
                        // from `directory`.
                        dir.thumbnail = context!!.thumbnailFor(media, dir.path, dir.mediaSize, dir.displayName
                        )

                        context!!.saveDirectory(dir)
                        // The empty catch still lets the decrement run, so a failed save cannot
                        // leave `pendingTasks` above zero and hang the wait loop below.
                        if(!dir.isScanned)
                        {
                            LogUtils.log("atomicInteger Increment:%s", pendingTasks.incrementAndGet())
                            TaskExecutor.getInstance()?.executor?.execute {
                                try {
                                    saveMedia(media)
                                }catch (e: Exception)
                                {

                                }
                                LogUtils.log("atomicInteger decrement:%s", pendingTasks.decrementAndGet())
                            }
                        }
                        // Membership uses `Medium`'s equals, so a stored row differing in any
                        // compared field from the fresh list is deleted even if its path matches.
                        // This deletion runs outside `pendingTasks` and is not covered by the wait
                        // loop.
                        if(!dir.isScanned)
                                {
                                    // drop stored media of this folder that the fresh scan no longer found
                                    context!!.loadFolderMedia(
                                        dir.path,
                                        false,
                                        false
                                    ) { items ->
                                        val toRemove = ArrayList<Medium>()
                                        items.forEach {seach ->
                                            if(!media.contains(seach) && seach is Medium && seach.path != null){
                                                toRemove.add(seach)
                                            }
                                        }
                                        context!!.mediaDao().deleteMedia(*toRemove.toTypedArray())
                                    }
                                }
                    }
                }

                if (dirsToRemove.isEmpty()) {
                    return@phaseA
                }

                // remove nonexistent dirs from the local db
                val dirsToRemoveCopy = java.util.ArrayList<Directory>()
                // Collects the Directory objects whose paths were queued, so that `removeAll`
                // below can drop them from `newDirs` by object.
                for (dir in newDirs) {
                    if (dirsToRemove.contains(dir.path)) {
                        dirsToRemoveCopy.add(dir)
                    }
                }

                for (directory in dirsToRemoveCopy) {
                    context!!.directoryDao().deleteByPath(directory.path)
                }

                // Dropping the deleted folders here keeps them out of the list that later goes to
                // `reloadAllData` and that is subtracted from the fetcher's folders.
                newDirs.removeAll(dirsToRemoveCopy)
            }
        }catch (e: Exception)
        {
            // An exception part-way through phase A leaves the remaining folders unprocessed, but
            // the new-folder step and the reload below still run.
            e.printStackTrace()
        }
        // Folders the fetcher knows about, minus those already in `newDirs`, are treated as newly
        // found.
        val rereadFolders = mediaFetcher!!.folders
        for (dir in newDirs) {
            rereadFolders.remove(dir.path)
        }

        // add new folders that were not cached yet
        for (folder in rereadFolders) {
            // New folders are fetched with no image or video hiding and get a directory built with
            // an empty cache list.
            val media = mediaFetcher!!.fetchMedia(
                folder,
                false,
                false,
                false,
                false,
                true,
                includedPaths,
                false,
                pathToLastModifiedMap,
                foldersToRescan
            )

            LogUtils.log("newMedia:" + media)
            if (media.isNotEmpty()) {
                val directory = context!!.createDirectory(
                    folder,
                    media,
                    ArrayList(),
                    "",
                    excludedPaths,
                    true,
                    folders
                )

                newDirs.add(directory)
                LogUtils.log("atomicInteger Increment:%s", pendingTasks.incrementAndGet())
                // Inserts the directory and its media on the executor, tracked by `pendingTasks`.
                // Media are skipped only for a folder whose path is literally "recycle_bin".
                TaskExecutor.getInstance()?.executor!!.execute {
                    try {
                        context?.directoryDao()?.insert(directory)
                        if (folder != "recycle_bin") {
                            context?.mediaDao()?.insertAll(media)
                        }
                    }catch (e: Exception)
                    {

                    }
                    LogUtils.log("atomicInteger decrement:%s", pendingTasks.decrementAndGet())
                }

            }
        }
        // wait until all background saves have finished
        while (pendingTasks.get() != 0)
        {
            // Polls every 100 ms. Each tracked task decrements in all cases, so the loop ends once
            // every queued save has run.
            Thread.sleep(100)
        }

        LogUtils.log("finish gotDirectories:" + (System.currentTimeMillis() - startTime) / 1000 + "s")
        // The ids are stored only after the saves finish, so a pass that dies earlier leaves the
        // old values and the next `setupLatestMediaId` triggers another rescan.
        AppGlobals.configuration.edit().putLong("last_media_id", lastMediaId).putLong("last_media_date_id", lastMediaDateId).apply()
        // `reloadAllData` and the three typed scans each start their own background work and
        // return. `scanMediaAllFiles` then runs to completion on this thread.
        reloadAllData()
        scanVideoFiles()
        scanAudioFiles()
        scanImageFiles()
        scanMediaAllFiles()
    }

    /**
     * Posts the rows `getLargeMedia` returns to `bigData`.
     */
    fun loadBigDataFile()
    {
        LogUtils.log("loadBigDataFile")
        ensureBackgroundThread {
            val items = context!!.mediaDao().getLargeMedia()
            bigData.postValue(items)
        }

    }

    /**
     * Posts the stored rows of type code 8 to `audios`.
     */
    fun loadAudioFile()
    {
        LogUtils.log("loadAudioFile")
        ensureBackgroundThread {
            val items = context!!.mediaDao().getByType(8)
            audios.postValue(items)
        }

    }

    /**
     * Posts the stored rows of type code 16 to `documents`.
     */
    fun loadDocumentFile()
    {
        LogUtils.log("loadDocumentFile")
        ensureBackgroundThread {
            val items = context!!.mediaDao().getByType(16)
            documents.postValue(items)
        }
    }

    /**
     * Files that share a size are candidates. Each is hashed, the hashes group them, and only
     * groups of two or more go to `groupDuplicates`. Example: three 5 MB files where two hash
     * alike give one group of two, and the third is dropped.
     */
    fun loadDuplicateMd5Medias() {
        LogUtils.log("loadDuplicateMd5Medias")
        ensureBackgroundThread {
            try {
                val time = System.currentTimeMillis()
                val items: List<Medium> =context!!.mediaDao().getDuplicatesBySize()
                val md5Groups: MutableMap<String, ArrayList<Medium>> = mutableMapOf<String, ArrayList<Medium>>()
                items.forEach {
                    // A null hash skips only this file; `return@forEach` goes on to the next item.
                    val md5 = HashUtils.md5(File(it.path))?: return@forEach
                    var mediaListByMd5 = md5Groups[md5]
                    if (mediaListByMd5 != null) {
                        mediaListByMd5.add(it)
                    } else {
                        mediaListByMd5 = ArrayList()
                        mediaListByMd5.add(it)
                        md5Groups[md5] = mediaListByMd5
                    }
                }

                LogUtils.log("loadDuplicateMd5Medias category:" + (System.currentTimeMillis() - time))
                duplicates.postValue(
                    groupDuplicates(
                        md5Groups.filterValues { entry ->
                            entry.size > 1
                        }
                    )
                )
                LogUtils.log("loadDuplicateMd5Medias finish:" + (System.currentTimeMillis() - time))
            }catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
    }

    /**
     * Re-queries all seven lists, then recomputes duplicates, all on one background thread. The
     * duplicate step hashes every size-matched file, so it finishes well after the plain lists
     * have been posted.
     */
    fun reloadAllData()
    {
        LogUtils.log("reloadAllData")
        ensureBackgroundThread{
            context!!.mediaDao().getByType(8).apply {
                audios.postValue(this)
            }
            context!!.mediaDao().getByType(2).apply {
                videos.postValue(this)
            }
            context!!.mediaDao().getByType(1).apply {
                photos.postValue(this)
            }
            context!!.mediaDao().getDownloadMedia().apply {
                gifs.postValue(this)
            }
            context!!.mediaDao().getByType(16).apply {
                documents.postValue(this)
            }
            context!!.mediaDao().getSmallImages().apply {
                others.postValue(this)
            }
            context!!.mediaDao().getLargeMedia().apply {
                bigData.postValue(this)
            }

            val items: List<Medium> =context!!.mediaDao().getDuplicatesBySize()
            val md5Groups: MutableMap<String, ArrayList<Medium>> = mutableMapOf<String, ArrayList<Medium>>()
            items.forEach {
                val md5 = HashUtils.md5(File(it.path))?: return@forEach
                var mediaListByMd5 = md5Groups[md5]
                if (mediaListByMd5 != null) {
                    mediaListByMd5.add(it)
                } else {
                    mediaListByMd5 = ArrayList()
                    mediaListByMd5.add(it)
                    md5Groups[md5] = mediaListByMd5
                }
            }
            duplicates.postValue(
                groupDuplicates(md5Groups.filterValues { entry ->
                    entry.size > 1
                }))
        }
    }

    /**
     * Clears the `scanning` guard before `getDirectories`, so the new pass is not ignored as a
     * repeat call.
     */
    fun resetAndScan() {
        startTime = System.currentTimeMillis()
        scanning = false
        getDirectories()
    }

    /**
     * For each hash group, drops entries whose file is gone. If two or more remain, they are
     * sorted by modification time, their sizes are summed and each is wrapped with `groupKey` set
     * to the hash. The DuplicateGroup takes the oldest entry's type, name and path. The passed
     * lists are changed in place. Example: three 100-byte copies give a group whose size is 300.
     */
    fun groupDuplicates(md5grous: Map<String, ArrayList<Medium>>): List<DuplicateGroup> {
        val result = ArrayList<DuplicateGroup>()
        md5grous.forEach { (md5, value) ->

            val toRemove = ArrayList<Medium>()
            value.forEach {
                if (!File(it.path).exists()) {
                    toRemove.add(it)
                }
            }

            value.removeAll(toRemove)
            if (value.size > 1) {
                val mediumItems = ArrayList<MediumItem>()
                var size: Long = 0

                if (value.size > 1) {
                    value.sortWith(compareBy { it.modified })
                }
                for (file in value) {
                    size += file.size
                }
                // After sorting, index 0 is the earliest-modified copy and stands for the whole
                // group.
                val mediaType = value[0]
                for (grous in value) {
                    val mediumItem = MediumItem(grous)
                    mediumItem.groupKey = md5
                    mediumItems.add(mediumItem)
                }
                try {
                    val file = File(mediaType.path)
                    // The hash is recomputed from that file rather than taken from the map key. If
                    // this or the group construction throws, only this group is left out of the
                    // result.
                    val md5value = HashUtils.md5(file)
                    val duplicateGroup = DuplicateGroup(
                        mediaType.type,
                        mediaType.name,
                        size,
                        false,
                        mediaType.path,
                        mediumItems,
                        md5value
                    )
                    result.add(duplicateGroup)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * The counter is incremented for the root before launching, so the wait below cannot see zero
     * before the walk starts. Example: root with two subfolders goes 1, then 3 as children launch,
     * then 2 when the root finishes, then 0. With a null counter the method returns at once and
     * skips `reloadAllData`. Two concurrent calls sharing `scanCount` each wait for both walks.
     */
    fun scanAndroidPath(pathDir: AtomicInteger?) {
        val startTime = System.currentTimeMillis()
        pathDir?.let {
            LogUtils.log("scanAndroidPath atomicInteger Increment:%s", it.incrementAndGet())
        }
        GlobalScope.launch(dispatcher) {
            val filePath = context!!.internalStoragePath + "/Android"
            LogUtils.log("scanAndroidPath:$filePath")
            val file = File(filePath)
            if (file.exists() && file.isDirectory) {
                LogUtils.log("scanAndroidPath:$filePath")
                scanDirectory(file, pathDir)
            }
            pathDir?.let {
                LogUtils.log("scanAndroidPath atomicInteger decrement:%s", it.decrementAndGet())
            }
        }
        pathDir?.let {
            while (true)
            {
                if(it.get() == 0)break
                Thread.sleep(1000)
            }
            LogUtils.log("finish scanAndroidPath:"+(System.currentTimeMillis() - startTime)/1000 + "s")
            reloadAllData()
        }
    }


    /**
     * Walks one folder level and launches a coroutine for each subfolder. A null from `listFiles`
     * (unreadable or not a directory) ends the call with nothing saved.
     */
    fun scanDirectory(file: File, scanDirInteger: AtomicInteger?) {
        val files = file.listFiles() ?: return
        for (file1 in files) {
            // A new list is made for each child, so every `saveMedia` call below writes at most
            // one row, and subfolders pass an empty list.
            val medias = ArrayList<Medium>()
            if (file1.isFile) {
                val name = file1.name
                val path: String = file1.parent
                val thePath: String = file1.absolutePath
                val date = file1.lastModified()
                val size = file1.length()
                val type = if (isImage(thePath)) {
                    1
                } else if (isVideo(thePath)) {
                    2
                } else if (isAudio(thePath)) {
                    8
                } else if (isDocument(thePath)) {
                    16
                } else {
                    32
                }
                // ".nomedia" marker files are only logged, never stored.
                if (".nomedia" != file1.name) {
                    medias.add(
                        Medium(
                            null,
                            name,
                            file1.absolutePath,
                            path,
                            date,
                            date,
                            size,
                            type,
                            0,
                            false,
                            0L,
                            ""
                        )
                    )
                }else{
                    LogUtils.log("file name:" + file1.name)
                }


            } else if (file1.isDirectory) {
                // The increment happens before the launch, so a parent's own decrement cannot
                // bring the counter to zero while a child is still pending.
                scanDirInteger?.let {
                    LogUtils.log("scanDirectory scanDirInteger Increment:%s", it.incrementAndGet())
                }
                GlobalScope.launch(dispatcher) {
                    scanDirectory(file1, scanDirInteger)
                    scanDirInteger?.let {
                        LogUtils.log("scanDirectory scanDirInteger decrement:%s", it.decrementAndGet())
                    }
                }
            }
            saveMedia(medias)
        }
    }

    /**
     * Reads every row of the MediaStore images table on the shared dispatcher and builds type-1
     * rows for the non-empty files. It saves them in one batch and then reposts `photos` from the
     * database, so observers see merged stored data, not just this query. A null cursor does
     * nothing.
     */
    fun scanImageFiles() {
        LogUtils.log("scanImageFiles()")
        GlobalScope.launch(dispatcher) {
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection: Array<String>? = null
            val selection: String? = null
            val selectionArgs: Array<String>? = null
            val queryUri = context!!.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
            )
            val startTime = System.currentTimeMillis()
            queryUri?.let { cursor ->
                val idColummn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val fileTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
                val filePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val fileDateColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                val fileNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val fileTitleColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)
                val medias = ArrayList<Medium>()
                while (cursor.moveToNext()) {
                    try {
                        // Gets the image file path
                        val filePath = cursor.getString(filePathColumn)
                        val fileType = cursor.getString(fileTypeColumn)
                        val fileName = cursor.getString(fileNameColumn)
                        val fileTitle = cursor.getString(fileTitleColumn)
                        val id = cursor.getInt(idColummn)
                        var fileSize = cursor.getLong(fileSizeColumn)
                        var fileDate = cursor.getLong(fileDateColumn)
                        if (fileDate <= 315504000000L) {
                            try {
                                val file = File(filePath)
                                fileDate = file.lastModified()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // `!!` throws on a null path, and the row try catches it so only that row
                        // is lost.
                        val parent = filePath!!.substring(0, filePath.lastIndexOf("/"))
                        if (fileSize != 0L) {
                            val medium = Medium(
                                null,
                                fileTitle,
                                filePath,
                                parent,
                                fileDate,
                                fileDate,
                                fileSize,
                                1,
                                0,
                                false,
                                0L,
                                ""
                            )
                            LogUtils.log("scanFile " + medium + " " + fileType)
                            medias.add(medium)
                        } else {
                            LogUtils.log("path:$filePath size == 0")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Always close the cursor
                cursor.close()

                // A single batch insert after the cursor closes takes `saveMedia`'s lock once
                // rather than once per row.
                saveMedia(medias)
                LogUtils.log("scanImageFiles finish:" + (System.currentTimeMillis() - startTime) / 1000 + "s")
                context!!.mediaDao().getByType(1).apply {
                    photos.postValue(this)
                }
            }

        }
    }

    /**
     * Does the same as `scanImageFiles` for the video table, storing type code 2 and reposting
     * `videos`.
     */
    fun scanVideoFiles() {
        LogUtils.log("scanVideoFiles()")
        GlobalScope.launch(dispatcher) {
            val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val projection: Array<String>? = null
            val selection: String? = null
            val selectionArgs: Array<String>? = null
            val queryUri = context!!.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
            )
            val startTime = System.currentTimeMillis()
            queryUri?.let { cursor ->
                val idColummn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val fileTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
                val filePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val fileDateColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
                val fileNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val fileTitleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
                val medias = ArrayList<Medium>()
                while (cursor.moveToNext()) {
                    try {
                        // Gets the video file path
                        val filePath = cursor.getString(filePathColumn)
                        val fileType = cursor.getString(fileTypeColumn)
                        val fileName = cursor.getString(fileNameColumn)
                        val fileTitle = cursor.getString(fileTitleColumn)
                        val id = cursor.getInt(idColummn)
                        var fileSize = cursor.getLong(fileSizeColumn)
                        var fileDate = cursor.getLong(fileDateColumn)
                        if (fileDate <= 315504000000L) {
                            try {
                                val file = File(filePath)
                                fileDate = file.lastModified()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val parent = filePath!!.substring(0, filePath.lastIndexOf("/"))
                        if (fileSize != 0L) {
                            val medium = Medium(
                                null,
                                fileTitle,
                                filePath,
                                parent,
                                fileDate,
                                fileDate,
                                fileSize,
                                2,
                                0,
                                false,
                                0L,
                                ""
                            )
                            LogUtils.log("scanFile " + medium + " " + fileType)
                            medias.add(medium)
                        } else {
                            LogUtils.log("path:$filePath size == 0")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Always close the cursor
                cursor.close()

                saveMedia(medias)
                LogUtils.log("scanVideoFiles finish:" + (System.currentTimeMillis() - startTime) / 1000 + "s")
                context!!.mediaDao().getByType(2).apply {
                    videos.postValue(this)
                }
            }

        }
    }

    /**
     * Synchronized on the instance, so inserts from scan coroutines and executor tasks never
     * overlap. On any Throwable it waits 100 ms and tries once more; a second failure is printed
     * and the batch is dropped. An interrupted sleep still leads to the retry.
     */
    @Synchronized
    fun saveMedia(media: List<Medium>)
    {
        try {

            context!!.mediaDao().insertAll(media)
        }catch (e: Throwable) {
            e.printStackTrace()
            // retry once after a short pause
            try {
                Thread.sleep(100)
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
            }
            try {
                context!!.mediaDao().insertAll(media)
            }catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Single-row version of `saveMedia` with the same lock and the same one-retry rule;
     * `scanMediaAllFiles` uses it.
     */
    @Synchronized
    fun insertMedium(medium: Medium)
    {
        try {
            context!!.mediaDao().insert(medium)
        }catch (e: Throwable) {
            e.printStackTrace()

            try {
                Thread.sleep(100)
            } catch (ex: InterruptedException) {
                ex.printStackTrace()
            }
            try {
                context!!.mediaDao().insert(medium)
            }catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does the same as the image and video scans for the audio table with type code 8, except that
     * the second date slot gets 0 instead of the file date.
     */
    fun scanAudioFiles() {
        LogUtils.log("scanAudioFiles()")
        GlobalScope.launch(dispatcher) {
            val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection: Array<String>? = null
            val selection: String? = null
            val selectionArgs: Array<String>? = null
            val queryUri = context!!.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
            )
            val startTime = System.currentTimeMillis()
            queryUri?.let { cursor ->
                val idColummn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val fileTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
                val filePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val fileSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                val fileDateColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
                val fileNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val fileTitleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
                val medias = ArrayList<Medium>()
                while (cursor.moveToNext()) {
                    try {
                        // Gets the audio file path
                        val filePath = cursor.getString(filePathColumn)
                        val fileType = cursor.getString(fileTypeColumn)
                        val fileName = cursor.getString(fileNameColumn)
                        val fileTitle = cursor.getString(fileTitleColumn)
                        val id = cursor.getInt(idColummn)
                        var fileSize = cursor.getLong(fileSizeColumn)
                        var fileDate = cursor.getLong(fileDateColumn)
                        if (fileDate <= 315504000000L) {
                            try {
                                val file = File(filePath)
                                fileDate = file.lastModified()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val parent = filePath!!.substring(0, filePath.lastIndexOf("/"))

                        if (fileSize != 0L) {
                            medias.add(
                                Medium(
                                    null,
                                    fileTitle,
                                    filePath,
                                    parent,
                                    fileDate,
                                    0,
                                    fileSize,
                                    8,
                                    0,
                                    false,
                                    0L,
                                    ""
                                )
                            )
                        } else {
                            LogUtils.log("path:$filePath size == 0")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Always close the cursor
                cursor.close()

                saveMedia(medias)
                LogUtils.log("scanAudioFiles finish:" + (System.currentTimeMillis() - startTime) / 1000 + "s")
                context!!.mediaDao().getByType(8).apply {
                    audios.postValue(this)
                }
            }

        }
    }


    /**
     * The getters hand out the mutable fields typed as read-only `LiveData`, so observers cannot
     * post into them.
     */
    fun getDirectoriesLiveData(): LiveData<List<DirectoryItem>>
    {
        return directories
    }

    fun getBigDataLiveData(): LiveData<List<Medium>>
    {
        return bigData
    }

    fun getAudiosLiveData(): LiveData<List<Medium>>
    {
        return audios
    }

    fun getDocumentsLiveData(): LiveData<List<Medium>>
    {
        return documents
    }

    fun getDuplicatesLiveData(): LiveData<List<DuplicateGroup>>
    {
        return duplicates
    }

    fun getPhotosLiveData(): LiveData<List<Medium>>
    {
        return photos
    }

    fun getVideosLiveData(): LiveData<List<Medium>>
    {
        return videos
    }

    /**
     * Posts the stored rows of type code 2 to `videos`.
     */
    fun loadVideoFile()
    {
        ensureBackgroundThread {
            val items = context!!.mediaDao().getByType(2)
            videos.postValue(items)
        }
    }

    /**
     * On a background thread, refreshes the newest ids when `hasPermission(1)` passes and compares
     * them with the saved values, which read as -1 when absent. Any difference runs `resetAndScan`
     * on this same thread. Example: first run saved -1 against a real id, so it rescans. Without
     * the permission the fields keep their old values (0 at start).
     */
    fun setupLatestMediaId() {
        ensureBackgroundThread {
            if (context!!.hasPermission(1)) {
                lastMediaId = context!!.getLatestMediaId()
                lastMediaDateId = context!!.getLatestMediaByDateId()
            }

            val mIds =
                AppGlobals.configuration.getLong("last_media_id", -1)
            val tId = AppGlobals.configuration.getLong(
                "last_media_date_id",
                    -1
            )
            LogUtils.log("lastMediaId:$mIds lastMediaDateId:$tId")
            if (lastMediaId != mIds || lastMediaDateId != tId) {
                LogUtils.log("loadSDcardData")
                try {
                    resetAndScan()
                }catch (e: Exception)
                {
                    e.printStackTrace()
                }

            }else{
                LogUtils.log("not load sdcard data")
            }
        }
    }

}
