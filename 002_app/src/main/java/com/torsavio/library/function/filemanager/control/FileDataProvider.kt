package com.torsavio.library.function.filemanager.control

import android.content.pm.PackageManager
import android.provider.MediaStore
import app.core2.AppGlobals
import app.misc.ApkInfo
import com.torsavio.library.function.filemanager.extensions.mediumDao
import com.torsavio.library.function.filemanager.extensions.updateDirectory
import com.torsavio.library.function.filemanager.helpers.FileTypeHelper
import com.torsavio.library.function.filemanager.models.Medium
import com.torsavio.library.function.filemanager.utils.ResultCallback
import com.torsavio.library.function.filemanager.utils.TaskExecutors
import com.torsavio.library.function.filemanager.utils.Utils
import com.simplemobiletools.commons.extensions.OooOOo0
import java.io.File
import log.LogUtils

/**
 * Process-wide singleton. The task classes take it as a parameter and publish their results
 * through its LiveData fields with postValue, which may be called from worker threads.
 */
class FileDataProvider private constructor() {

    companion object {
        val instance: FileDataProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileDataProvider() }
    }

    class LoadSmallPhotosFileTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            val curDirectories = provider.context!!.mediumDao().getSmallPhotos()
            provider.others.postValue(curDirectories)
        }
    }

    class LoadDownloadFileTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            val curDirectories = provider.context!!.mediumDao().getDownloadMedia()
            provider.gifs.postValue(curDirectories)
        }
    }

    class LoadApkFileDataTask(private val provider: FileDataProvider) : () -> Unit {

        class ApkLoadCallback(private val provider: FileDataProvider) : ResultCallback<MutableList<ApkInfo>> {

            override fun onResult(apks: MutableList<ApkInfo>) {
                // The database and PackageManager queries are moved onto the IO executor so they
                // never run on the thread that delivers the callback.
                val task:()->Unit = { collectApkFiles(apks, provider) }
                val taskThread = TaskExecutors.getInstance()?.ioExecutor()
                // Throws if no executor instance is available, and then nothing is posted.
                taskThread!!.execute(task)
            }

            /**
             * Result is the callback's list plus each stored APK medium whose path isn't already
             * in it, still exists, parses as an archive and has a source path. Example: 3 loaded,
             * 5 stored, 2 duplicate paths, 1 deleted gives up to 5.
             */
            private fun collectApkFiles(apks: MutableList<ApkInfo>, provider: FileDataProvider) {
                LogUtils.error("loadApkFileData callback:" + apks.size)
                val apkMedia: List<Medium> = provider.context!!.mediumDao().getApkMedia()
                LogUtils.error("loadApkFileData apkMedias:" + apkMedia.size)
                val pm: PackageManager = AppGlobals.getAppContext().packageManager
                // Installed names are gathered once, so each archive's install state is a list
                // lookup.
                val packations = pm.getInstalledPackages(0)
                val packageNames = ArrayList<String>()
                for (packation in packations) {
                    packageNames.add(packation.packageName)
                }
                val apksList = ArrayList<ApkInfo>()
                apksList.addAll(apks)
                LogUtils.error("loadApkFileData apksList:" + apksList.size)
                val paths = ArrayList<String>()
                for (item in apks) {
                    val path = item.path
                    paths.add(path)
                }
                LogUtils.error("loadApkFileData paths:" + paths.size)
                for (medium in apkMedia) {
                    if (!paths.contains(medium.path)) {
                        val apkPath = medium.path
                        val file = File(apkPath)
                        if (file.exists()) {
                            // An archive that fails to parse becomes null and is skipped.
                            val pi = try {
                                pm.getPackageArchiveInfo(medium.path, PackageManager.GET_ACTIVITIES)
                            } catch (ignored: Exception) {
                                ignored.printStackTrace()
                                null
                            }

                            if (pi != null) {
                                val appInfo = pi.applicationInfo
                                // Pointing both source dirs at the archive lets loadIcon and
                                // loadLabel read resources from the uninstalled file.
                                appInfo.sourceDir = medium.path
                                appInfo.publicSourceDir = medium.path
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
                LogUtils.error("loadApkFileData apksList size:" + apksList.size)
                // Posted even when empty, so observers always get a result.
                provider.directories.postValue(apksList)
            }
        }

        override fun invoke() {
            Utils.loadApkList(ApkLoadCallback(provider))
        }
    }


    private class CheckLastMediaChangedTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            // Exceptions are swallowed so a failed check never reaches the executor thread.
            try {
                provider.scanAndroidPathFor(provider.scanCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 从android媒体文件库中读取所有文件
     */
    fun scanMediaAllFiles() {
        // Rows whose MIME type matches none of the five prefixes are not returned.
        val uri = MediaStore.Files.getContentUri("external")
        val projection = null
        val args = arrayListOf(
            "image%", "video%",
            "audio%", "application%", "text%"
        )
        val selection = "mime_type LIKE ? OR mime_type LIKE" +
                " ? OR mime_type LIKE ? OR mime_type LIKE ? OR mime_type LIKE ?"
        val sortOrder = null

        // Requires context to be set. If the cursor is null, nothing is scanned and no reload
        // happens.
        val cursor = context!!.contentResolver.query(uri, projection, selection, args.toTypedArray(), sortOrder)
        val startTime = System.currentTimeMillis()
        if (cursor != null) {
            // A missing column throws here, outside the per-row catch, and ends the whole scan.
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val dateTimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)

            while (cursor.moveToNext()) {
                // A failure in one row skips only that row.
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

                    // Example: "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM". A path without "/"
                    // throws, and the row is skipped.
                    val parent = path.substring(0, path.lastIndexOf("/"))
                    val isImage = FileTypeHelper.isImage(path)
                    val isVideo = FileTypeHelper.isVideo(path)
                    val isAudio = FileTypeHelper.isAudio(path)
                    val isText = FileTypeHelper.isText(path)
                    // The type comes from the path's extension, not the MIME type. The first match
                    // wins.
                    val mediaType =
                        if (isImage) 1 else if (isVideo) 2 else if (isAudio) 8 else if (isText) 16 else 32
                    // Zero-size files are never inserted and their directory isn't updated.
                    if (size == 0L) {
                        LogUtils.error("path:$path size == 0")
                        continue
                    }

                    val fileMedum = Medium(
                        null, title, path, parent, dateModifier,
                        dateModifier, size, mediaType, 0, false, 0L, ""
                    )
                    LogUtils.error("scanFile $fileMedum $type")
                    insertMedium(fileMedum)
                    // The parent directory is refreshed after every inserted row.
                    context!!.updateDirectory(parent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()

            val endTime = System.currentTimeMillis()
            // Whole seconds, truncated.
            val step = (endTime - startTime) / 1000
            LogUtils.error("scanAllFiles finish:${step}s")
            // The reload runs once, after every row has been processed.
            reloadAllDataFor()
        }
    }


    /**
     * 自己扫描“download”文件夹
     */
    class ScanDownloadFileTask(private val provider: FileDataProvider) : () -> Unit {
        override fun invoke() {
            val pathName = provider.context!!.OooOOo0() + "/Download"
            val dir = File(pathName)
            // A missing Download folder means no scan.
            if (dir.exists()) {
                LogUtils.error("scanDownloadFile")
                provider.scanDirectoryFor(dir, null)
            }
        }
    }
}
