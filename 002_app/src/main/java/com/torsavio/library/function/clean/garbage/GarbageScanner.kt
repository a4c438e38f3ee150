package com.torsavio.library.function.clean.garbage

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File

/**
 * Walks the external storage for garbage. Each scan reports the size it finds and the path it is
 * at through the callback, and stops early once the callback is canceled.
 */
object GarbageScanner {

    private val SYSTEM_GARBAGE_ENDINGS = arrayOf(".log", ".tmp", ".temp")
    private val SYSTEM_CACHE_FOLDERS = arrayOf("DCIM/.thumbnails", "Pictures/.thumbnails", "LOST.DIR")

    private fun root() = Environment.getExternalStorageDirectory()

    private fun sizeOf(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /** Files of the storage outside its Android folder, where the app folders are. */
    private fun userFiles(callback: GarbageCleanCallback): Sequence<File> =
        root().walkTopDown()
            .onEnter { !callback.isCanceled() && it.path != File(root(), "Android").path }
            .filter { it.isFile }

    private fun entry(type: GarbageType, name: AppGarbageNameType, extName: String?, files: List<File>): GarbageInfoLevelOne =
        GarbageInfoLevelOne().apply {
            garbageType = type
            appGarbageName = name
            descp = DescPType.RECOMMENDED_CLEAN_UP
            this.extName = extName
            files.forEach {
                val size = sizeOf(it)
                subGarbages.add(GarbageInfoLevelTwo().apply { filePath = it.path; garbageSize = size })
                totalSize += size
            }
        }

    private fun report(callback: GarbageCleanCallback, info: GarbageInfoLevelOne, path: String) {
        callback.onMessage(path)
        callback.addGarbageSize(info.totalSize)
    }

    /**
     * One entry per .apk file, named by the app inside it when the archive can be read.
     */
    fun getApkFiles(context: Context, callback: GarbageCleanCallback): List<GarbageInfoLevelOne> {
        val pm = context.packageManager
        return userFiles(callback).filter { it.name.endsWith(".apk", true) }.map {
            val readable = pm.getPackageArchiveInfo(it.path, 0) != null
            entry(GarbageType.TYPE_APK, if (readable) AppGarbageNameType.APP_NAME else AppGarbageNameType.APK_NAME,
                if (readable) it.path else it.name, listOf(it)).also { info -> report(callback, info, it.path) }
        }.toList()
    }

    /**
     * Log and temp files, all in one entry; empty when there are none.
     */
    fun getSystemGarbage(context: Context, callback: GarbageCleanCallback): List<GarbageInfoLevelOne> {
        val files = userFiles(callback).filter { file -> SYSTEM_GARBAGE_ENDINGS.any { file.name.endsWith(it, true) } }.toList()
        if (files.isEmpty()) return emptyList()
        return listOf(entry(GarbageType.TYPE_SYSTEM, AppGarbageNameType.SYSTEM_GARBAGE, null, files)
            .also { report(callback, it, root().path) })
    }

    /**
     * The thumbnail and lost-file folders the system keeps on the storage, or null when none holds
     * anything.
     */
    fun getSystemCacheGarbage(context: Context, callback: GarbageCleanCallback): List<GarbageInfoLevelTwo>? {
        val subs = SYSTEM_CACHE_FOLDERS.map { File(root(), it) }.filter { it.isDirectory && !callback.isCanceled() }
            .map { GarbageInfoLevelTwo().apply { filePath = it.path; garbageSize = sizeOf(it) } }
            .filter { it.garbageSize > 0 }
        subs.forEach {
            callback.onMessage(it.filePath!!)
            callback.addGarbageSize(it.garbageSize)
        }
        return subs.ifEmpty { null }
    }

    /**
     * For each path: an ad folder at the root is other ad garbage; the folder of a package that is
     * not installed is uninstall residue; for an installed package, the cache folder under
     * Android/data is cache garbage and the ad folders elsewhere in it are that app's ad garbage.
     * The result lists are shared by parallel calls, so each add holds the list's lock.
     */
    fun scanAppGarbage(
        context: Context,
        paths: List<GarbagePathDB.AppPath>,
        adGarbage: MutableList<GarbageInfoLevelOne>,
        cacheGarbage: MutableList<GarbageInfoLevelOne>,
        uninstallGarbage: MutableList<GarbageInfoLevelOne>,
        callback: GarbageCleanCallback
    ) {
        val pm = context.packageManager
        for (appPath in paths) {
            if (callback.isCanceled()) return
            val dir = File(appPath.path)
            val pkg = appPath.packageName
            if (pkg == null) {
                add(adGarbage, entry(GarbageType.TYPE_AD, AppGarbageNameType.OTHER_ADVERTISING_RUBBISH, null, listOf(dir)), callback, dir)
                continue
            }
            val app = try {
                pm.getApplicationInfo(pkg, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            if (app == null) {
                add(uninstallGarbage, entry(GarbageType.TYPE_UNINSTALL, AppGarbageNameType.APK_NAME, pkg, listOf(dir)), callback, dir, pkg)
                continue
            }
            val cache = File(dir, "cache")
            if (dir.parentFile?.name == "data" && cache.isDirectory) {
                add(cacheGarbage, entry(GarbageType.TYPE_CACHE, AppGarbageNameType.APP_NAME, app.sourceDir, listOf(cache)), callback, cache, pkg)
            }
            val ads = dir.walkTopDown().onEnter { it != cache }.filter { it.isDirectory && it != dir && GarbagePathDB.isAdFolder(it) }.toList()
                .let { found -> found.filter { a -> found.none { b -> b != a && a.startsWith(b) } } }
            if (ads.isNotEmpty()) {
                add(adGarbage, entry(GarbageType.TYPE_AD, AppGarbageNameType.ADVERTISING_FOR, pm.getApplicationLabel(app).toString(), ads), callback, dir, pkg)
            }
        }
    }

    private fun add(list: MutableList<GarbageInfoLevelOne>, info: GarbageInfoLevelOne, callback: GarbageCleanCallback, dir: File, pkg: String? = null) {
        info.packageName = pkg
        synchronized(list) { list.add(info) }
        report(callback, info, dir.path)
    }

    /**
     * Deletes the files of an entry and returns the bytes freed.
     */
    fun clean(info: GarbageInfoLevelOne): Long {
        var freed = 0L
        info.subGarbages.forEach { sub ->
            val file = File(sub.filePath ?: return@forEach)
            val size = sizeOf(file)
            if (file.deleteRecursively()) freed += size
        }
        return freed
    }
}
