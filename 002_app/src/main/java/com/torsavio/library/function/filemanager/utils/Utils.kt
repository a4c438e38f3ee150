/*
 * Finds the APK archives that the MediaStore lists and turns each one that parses into an ApkInfo.
 * loadApkList runs on the shared TaskExecutor pool and passes each row's path through
 * getSourceApkPath. The callback therefore runs on a pool thread, not the main thread.
 */
package com.torsavio.library.function.filemanager.utils

import android.content.pm.PackageManager
import android.provider.MediaStore
import app.core2.AppGlobals
import app.misc.ApkInfo
import java.io.File

object Utils {

    /** Reads the APK archives that the MediaStore lists, on the shared executor, then calls back. */
    @JvmStatic
    fun loadApkList(callback: ResultCallback<MutableList<ApkInfo>>) {
        // The callback below runs once on this pool thread, even when nothing is found.
        TaskExecutor.getInstance()!!.executor.execute {
            val context = AppGlobals.appContext
            val pm = context.packageManager
            val apks = ArrayList<ApkInfo>()
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            // The LIKE pattern narrows rows to paths ending in .apk; getSourceApkPath then
            // rechecks each one and drops rows whose file no longer exists.
            context.contentResolver.query(
                MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.DATA + " LIKE ?", arrayOf("%.apk"), null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = getSourceApkPath(cursor.getString(0) ?: continue) ?: continue
                    // An archive that the package manager cannot parse is skipped, and the rest of
                    // the list is still built.
                    val info = pm.getPackageArchiveInfo(path, 0) ?: continue
                    val appInfo = info.applicationInfo ?: continue
                    // Pointing both source dirs at the archive lets loadIcon and loadLabel read
                    // resources from the uninstalled file.
                    appInfo.sourceDir = path
                    appInfo.publicSourceDir = path
                    // Any installed package with the same name marks the archive as installed,
                    // whatever its version.
                    val installed = try {
                        pm.getPackageInfo(info.packageName, 0); true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    val file = File(path)
                    apks.add(
                        ApkInfo(
                            appInfo.loadIcon(pm), path, appInfo.loadLabel(pm).toString(), info.versionCode,
                            info.versionName, file.length(), file.lastModified(), info.packageName,
                            false, false, installed
                        )
                    )
                }
            }
            // Delivered once with whatever was collected, and empty if the query returned no
            // cursor.
            callback.onResult(apks)
        }
    }

    /** The archive's path when it is an existing .apk file, else null. */
    @JvmStatic
    fun getSourceApkPath(path: String): String? {
        val file = File(path)
        // endsWith ignores case, so "APP.APK" passes; a directory named x.apk fails the isFile
        // check.
        return if (file.isFile && path.endsWith(".apk", true)) file.absolutePath else null
    }
}
