/*
 * Collects cleanable files from the MicroMsg folders on external storage, under both the
 * shared-storage tree and the app-data tree, and tags each file with an integer type code. A fixed
 * table of relative path templates is resolved against the storage root. The __placeholder__
 * segment in a template is expanded once for each 32-character account folder, and the results are
 * bucketed by type code. A caller then passes a list of resolved entries to scanPathList, which
 * walks each one depth-first and filters every file through checkScanFile. One optional
 * CancelableListener is threaded through the whole walk: it is polled for cancellation and
 * receives paths, accepted sizes and percentage progress. The walk also deletes empty folders,
 * lone .nomedia files and some derived image files as it goes.
 */
package app.listeners

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.torsavio.library.common.utils.FileUtils
import com.torsavio.library.function.clean.CleanFileInfo
import java.io.File

/**
 * Holds no state of its own, so one instance can serve any number of scans.
 */
class WeChatCacheScanner {

    /**
     * Builds a new list on every call, holding paths relative to the external storage root. Order
     * of insertion is kept inside each type group later. Entries containing __placeholder__ are
     * unusable until groupScanPathsByType replaces that segment with account folder names.
     */
    fun getScanPathList(): ArrayList<ScanPathInfo> {
        val scanPathList = ArrayList<ScanPathInfo>()
        val tmpCache = ScanPathInfo(
            257,
            "/Tencent/MicroMsg/.tmp"
        )
        scanPathList.add(tmpCache)
        val crashCache = ScanPathInfo(
            257,
            "/Tencent/MicroMsg/crash"
        )
        scanPathList.add(crashCache)
        val cacheCache = ScanPathInfo(257, "/Tencent/MicroMsg/Cache")
        scanPathList.add(cacheCache)
        val cdnTempCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/CDNTemp")
        scanPathList.add(cdnTempCache)
        val checkResUpdateCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/CheckResUpdate")
        scanPathList.add(checkResUpdateCache)
        val diskcacheCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/diskcache")
        scanPathList.add(diskcacheCache)
        val failMsgFileCacheCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/FailMsgFileCache")
        scanPathList.add(failMsgFileCacheCache)
        val handlerCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/handler")
        scanPathList.add(handlerCache)
        val localLogCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/locallog")
        scanPathList.add(localLogCache)
        val splTraceCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/spltrace")
        scanPathList.add(splTraceCache)
        val snsAdLandPageCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/sns_ad_landingpages")
        scanPathList.add(snsAdLandPageCache)
        val vUserIconCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/vusericon")
        scanPathList.add(vUserIconCache)
        val walletTMPCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/wallet")
        scanPathList.add(walletTMPCache)
        val walletTMPCache2 =
            ScanPathInfo(257, "/android/data/com.tencent.mm/MicroMsg/wallet")
        scanPathList.add(walletTMPCache2)
        val webviewCacheCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/WebviewCache")
        scanPathList.add(webviewCacheCache)
        val xlogCache = ScanPathInfo(257, "/Tencent/MicroMsg/xlog")
        scanPathList.add(xlogCache)
        val bizmsgCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/bizmsg")
        scanPathList.add(bizmsgCache)
        val openapiCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/openapi")
        scanPathList.add(openapiCache)
        val openapi2Cache =
            ScanPathInfo(
                257,
                "/android/data/com.tencent.mm/MicroMsg/__placeholder__/openapi"
            )
        scanPathList.add(openapi2Cache)
        val favoriteCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/favorite")
        scanPathList.add(favoriteCache)
        val favorite2Cache =
            ScanPathInfo(
                257,
                "/android/data/com.tencent.mm/MicroMsg/__placeholder__/favorite"
            )
        scanPathList.add(favorite2Cache)
        val avatarCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/avatar")
        scanPathList.add(avatarCache)
        val avatar2Cache =
            ScanPathInfo(
                257,
                "/android/data/com.tencent.mm/MicroMsg/__placeholder__/avatar"
            )
        scanPathList.add(avatar2Cache)
        val brandiconCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/brandicon")
        scanPathList.add(brandiconCache)
        val brandicon2Cache = ScanPathInfo(
            257,
            "/android/data/com.tencent.mm/MicroMsg/__placeholder__/brandicon"
        )
        scanPathList.add(brandicon2Cache)
        val imageCache =
            ScanPathInfo(257, "/Tencent/MicroMsg/__placeholder__/image")
        scanPathList.add(imageCache)
        // Type 258 entries begin here. Before this point every entry uses 257.
        val wxcCache = ScanPathInfo(258, "/Tencent/MicroMsg/wxacache")
        scanPathList.add(wxcCache)
        val wxafileCache =
            ScanPathInfo(258, "/Tencent/MicroMsg/wxafiles")
        scanPathList.add(wxafileCache)
        // The same relative image template was already added above with code 257, so each expanded
        // image folder ends up in both the 257 and 258 groups.
        val snsImageCache2 =
            ScanPathInfo(258, "/Tencent/MicroMsg/__placeholder__/image")
        scanPathList.add(snsImageCache2)
        val snsImageCache22 = ScanPathInfo(
            258,
            "/android/data/com.tencent.mm/MicroMsg/__placeholder__/image"
        )
        scanPathList.add(snsImageCache22)
        // Type 259 folders get the snst_/snsu_/snsb_ sibling checks in checkScanFile.
        val snsSnsCache =
            ScanPathInfo(259, "/Tencent/MicroMsg/__placeholder__/sns")
        scanPathList.add(snsSnsCache)
        val snsSnsCache2 = ScanPathInfo(
            259,
            "/android/data/com.tencent.mm/MicroMsg/__placeholder__/sns"
        )
        scanPathList.add(snsSnsCache2)
        val snsSnsCache22 = ScanPathInfo(
            259,
            "/android/data/com.tencent.mm/cache/__placeholder__/sns"
        )
        scanPathList.add(snsSnsCache22)
        val downloadAppBrandRecordCache = ScanPathInfo(
            261, "/Android/data/com.tencent.mm/files/VideoCache"
        )
        scanPathList.add(downloadAppBrandRecordCache)
        val snsVideoCache2 =
            ScanPathInfo(261, "/Tencent/MicroMsg/__placeholder__/video")
        scanPathList.add(snsVideoCache2)
        val snsVideoCache22 = ScanPathInfo(
            261,
            "/android/data/com.tencent.mm/MicroMsg/__placeholder__/video"
        )
        scanPathList.add(snsVideoCache22)
        // Type 260 folders get the thumbnail-versus-original checks in checkScanFile.
        val scSnsCache =
            ScanPathInfo(260, "/Tencent/MicroMsg/__placeholder__/image2")
        scanPathList.add(scSnsCache)
        val scSnsCache2 = ScanPathInfo(
            260,
            "/android/data/com.tencent.mm/MicroMsg/__placeholder__/image2"
        )
        scanPathList.add(scSnsCache2)
        // checkScanFile retypes .mp4 files found under type 265 to 272.
        val snsFileCache =
            ScanPathInfo(265, "/Tencent/MicroMsg/WeiXin")
        scanPathList.add(snsFileCache)
        val snsAudioCache2 =
            ScanPathInfo(264, "/Tencent/MicroMsg/__placeholder__/voice2")
        scanPathList.add(snsAudioCache2)
        val snsAudioCache22 = ScanPathInfo(
            264,
            "/android/data/com.tencent.mm/MicroMsg/__placeholder__/voice2"
        )
        scanPathList.add(snsAudioCache22)
        // checkScanFile retypes a type 262 file to 263 when it has no matching _cover sibling.
        val snsVoiceCache =
            ScanPathInfo(262, "/Tencent/MicroMsg/__placeholder__/emoji")
        scanPathList.add(snsVoiceCache)
        val snsVoiceCache2 = ScanPathInfo(
            262,
            "/android/data/com.tencent.mm/MicroMsg/__placeholder__/emoji"
        )
        scanPathList.add(snsVoiceCache2)
        val downLoadGaremeMusicCache =
            ScanPathInfo(273, "/Tencent/MicroMsg/Download")
        scanPathList.add(downLoadGaremeMusicCache)
        val downLoadGaremeMusic2Cache =
            ScanPathInfo(
                273,
                "/android/data/com.tencent.mm/MicroMsg/Download"
            )
        scanPathList.add(downLoadGaremeMusic2Cache)
        val download2Cache =
            ScanPathInfo(273, "/Tencent/MicroMsg/game")
        scanPathList.add(download2Cache)
        val download22Cache =
            ScanPathInfo(273, "/android/data/com.tencent.mm/MicroMsg/game")
        scanPathList.add(download22Cache)
        val download3Cache =
            ScanPathInfo(273, "/Tencent/MicroMsg/music")
        scanPathList.add(download3Cache)
        val download32Cache =
            ScanPathInfo(273, "/android/data/com.tencent.mm/MicroMsg/music")
        scanPathList.add(download32Cache)
        return scanPathList
    }

    /**
     * 获取所有扫描路径，并按文件类型分组
     *
     * @return 按类型分组的扫描路径
     */
    fun groupScanPathsByType(): Map<Int, ArrayList<ScanPathInfo>> {
        // The result maps each type code to absolute paths; a type with no surviving entries has
        // no key at all.
        val scanPathList = getScanPathList()
        val res = HashMap<Int, ArrayList<ScanPathInfo>>()
        // A set, so an account folder name found under both roots is expanded only once.
        val userList = HashSet<String>()
        val rootFile1 =
            File(Environment.getExternalStorageDirectory().toString() + "/Tencent/MicroMsg")
        if (rootFile1.exists()) {
            val userFiles1 = rootFile1.listFiles()
            if (userFiles1 != null) {
                for (userFile in userFiles1) {
                    // Any entry whose name is exactly 32 characters counts as an account folder;
                    // the code checks only the name length, not whether the entry is a directory.
                    if (userFile.name.length == 32) {
                        userList.add(userFile.name)
                    }
                }
            }
        }
        val rootFile2 =
            File(Environment.getExternalStorageDirectory().toString() + "/android/data/com.tencent.mm/micromsg")
        if (rootFile2.exists()) {
            val userFiles2 = rootFile2.listFiles()
            if (userFiles2 != null) {
                for (userFile in userFiles2) {
                    if (userFile.name.length == 32) {
                        userList.add(userFile.name)
                    }
                }
            }
        }

        // Example: with account folders A and B, "/Tencent/MicroMsg/__placeholder__/avatar" yields
        // two entries, root + "/Tencent/MicroMsg/A/avatar" and root + ".../B/avatar". With no
        // account folders found, templates with the placeholder yield nothing.
        for (scanPathInfo in scanPathList) {
            if (scanPathInfo.currentPath.contains("__placeholder__")) {
                // 以用户目录名填充占位符
                for (env in userList) {
                    val newScanPathInfo = ScanPathInfo(
                        scanPathInfo.fileType,
                        Environment.getExternalStorageDirectory().path + scanPathInfo.currentPath
                            .replace("__placeholder__", env)
                    )
                    addToGroup(res, newScanPathInfo)
                }
            } else {
                val newScanPathInfo = ScanPathInfo(
                    scanPathInfo.fileType,
                    Environment.getExternalStorageDirectory().path + scanPathInfo.currentPath
                )
                addToGroup(res, newScanPathInfo)
            }
        }

        return res
    }

    /**
     * Creates the bucket for a type code the first time it is seen, then appends, so entries keep
     * the order in which they were added.
     */
    fun addToGroup(res: MutableMap<Int, ArrayList<ScanPathInfo>>, info: ScanPathInfo) {
        var l: ArrayList<ScanPathInfo>? = res[info.fileType]
        if (l == null) {
            l = ArrayList()
            res[info.fileType] = l
        }
        l.add(info)
    }

    /**
     * Appends findings to the caller-owned result list rather than returning a new one, so
     * repeated calls with the same list accumulate results.
     */
    fun scanPathList(
        context: Context,
        scanPathInfoList: List<ScanPathInfo>,
        result: ArrayList<CleanFileInfo>,
        listener: CancelableListener?
    ) {
        // Counts only entries actually scanned while a listener is present; this count drives the
        // percentage.
        var progress = 0
        for (scanPathInfo in scanPathInfoList) {
            // After cancellation the remaining entries are skipped without scanning, and progress
            // is no longer reported.
            if (listener?.isCanceled == true) {
                continue
            }
            val infoList = scanPath(
                context, scanPathInfo, listener
            )
            result.addAll(infoList)

            listener?.let {
                // Example: with 4 entries, finishing the third reports 3 * 100 / 4 = 75; integer
                // division rounds down, and the last entry reports 100.
                progress++
                it.setProgress(progress * 100 / scanPathInfoList.size)
            }
        }
    }

    /**
     * Returns an empty list for a null entry, an empty path, a cancelled listener or a path that
     * does not exist. Otherwise it walks a directory recursively, or checks a single file
     * directly.
     */
    fun scanPath(
        context: Context, scanPathInfo: ScanPathInfo?,
        listener: CancelableListener?
    ): List<CleanFileInfo> {
        val result = ArrayList<CleanFileInfo>()
        if (scanPathInfo != null && !TextUtils.isEmpty(scanPathInfo.currentPath) &&
            listener?.isCanceled != true
        ) {
            val scanFile = File(scanPathInfo.currentPath)
            if (!scanFile.exists()) return result

            if (scanFile.isDirectory) {
                scanDirectory(context, scanFile, result, scanPathInfo.fileType, listener)
            } else {
                checkScanFile(context, scanFile, scanPathInfo.fileType, listener)
                    ?.let {
                        result.add(it)
                        // Reports the accepted file's size and file to the listener, the same way
                        // the directory walk does.
                        listener?.let { listener -> listener.onProgress(it.length, it.file) }
                    }
            }
        }
        return result
    }

    /**
     * Recursive depth-first walk that adds accepted files to result in listing order.
     */
    fun scanDirectory(
        context: Context, scanFile: File?, result: MutableList<CleanFileInfo>, fileType: Int,
        listener: CancelableListener?
    ) {
        if (scanFile == null || listener?.isCanceled == true) {
            return
        }
        // listFiles returns null when the path cannot be listed, and the walk then stops for this
        // branch.
        val files = scanFile.listFiles() ?: return
        // An empty folder is deleted and contributes nothing.
        if (files.isEmpty()) {
            FileUtils.deleteFile(context, scanFile)
            return
        }
        // A folder whose only entry is .nomedia is deleted together with that file. The loop below
        // still runs over the already-listed array.
        if (files.size == 1 && ".nomedia".equals(files[0].name, ignoreCase = true)) {
            FileUtils.deleteFile(context, files[0])
            FileUtils.deleteFile(context, scanFile)
        }
        for (value in files) {
            // Cancellation is checked before each entry, so a cancelled walk stops mid-folder and
            // keeps whatever was already added.
            if (listener?.isCanceled == true) {
                return
            }
            if (value.isDirectory) {
                scanDirectory(context, value, result, fileType, listener)
            } else {
                checkScanFile(context, value, fileType, listener)
                    ?.let {
                        result.add(it)
                        listener?.let { listener ->
                            listener.onProgress(it.length, it.file)
                        }
                    }
            }
        }
    }

    /**
     * Returns a CleanFileInfo when the file should be offered for cleaning, or null to skip it.
     * The type on the returned object may differ from the fileType passed in.
     */
    fun checkScanFile(
        context: Context, scanFile: File, fileType: Int,
        listener: CancelableListener?
    ): CleanFileInfo? {

        // Each visited path is reported before filtering, including files that are later rejected.
        listener?.onMessage(scanFile.absolutePath)

        // .nomedia markers are never listed, whatever their size.
        val nomedia = ".nomedia" == scanFile.name
        if (nomedia) return null

        // small file never clean
        if (scanFile.length() < CLEAN_FILE_FILTER
            || !scanFile.exists()
        ) {
            return null
        }

        val lastModified = scanFile.lastModified()
        val length = scanFile.length()
        // The size and time are read here once and stored. The per-type rules below only change
        // fileType or reject the file.
        val info = CleanFileInfo(fileType, scanFile, length, lastModified)

        // Type codes without a case below are accepted unchanged once they pass the size check.
        when (fileType) {
            265 -> {
                if (scanFile.absolutePath.endsWith(".mp4")) {
                    info.fileType = 272
                }
                return info
            }

            // Example: "abc" with no "abc_cover" beside it becomes 263, while "abc" with
            // "abc_cover" present stays 262. Files that already end in _cover stay 262.
            262 -> {
                if (!scanFile.absolutePath.endsWith(WECHAT_EMOJI_NEED_SSD_SAVED_SUFFIX)) {
                    val coverFilePath = scanFile.absolutePath + WECHAT_EMOJI_NEED_SSD_SAVED_SUFFIX
                    if (!File(coverFilePath).exists()) {
                        info.fileType = 263
                    }
                }
                return info
            }

            // Files under a download/appbrand path and .jpg files are excluded from this type.
            261 -> {
                if (scanFile.absolutePath.contains("download/appbrand")) {
                    return null
                } else if (scanFile.name.endsWith(".jpg")) {
                    return null
                }
                return info
            }

            260 -> {
                // Files ending in _hevc are deleted right here and never listed.
                if (scanFile.name.endsWith("_hevc")) {
                    FileUtils.deleteFile(context, scanFile)
                    return null
                }

                // Plain .jpg and .png images are always listed.
                if (scanFile.name.endsWith(".jpg")
                    || scanFile.name.endsWith(".png")
                ) {
                    return info
                }

                if (scanFile.name.startsWith("th_") &&
                    scanFile.name.endsWith("hd")
                ) {
                    // Example: ".../th_abchd" drops its last two characters to give ".../th_abc",
                    // then th_ is removed to give ".../abc". The file is skipped if abc.jpg or
                    // abc.png exists.
                    var pathNoPostFix =
                        scanFile.absolutePath.substring(
                            0,
                            scanFile.absolutePath.length - 2
                        )
                    pathNoPostFix = pathNoPostFix.replace("th_", "")
                    if (File(
                            "$pathNoPostFix.jpg"
                        ).exists() || File("$pathNoPostFix.png")
                            .exists()) {
                        return null
                    } else {
                        return info
                    }
                }
                // For a thumbnail without the hd suffix, an existing hd version next to it keeps
                // this file out of the list.
                val bigFile = File(scanFile.absolutePath + "hd")
                if (bigFile.exists()) {
                    return null
                }

                // Same original-image check as the hd case above, using the path with th_ removed
                // and no suffix trimmed.
                var co = scanFile.absolutePath.replace("th_", "")
                //判断该图片对应的原图是否存在，存在则不列入清理，否则列入清理
                if (File("$co.jpg").exists() || File("$co.png").exists()) {
                    return null
                } else {
                    return info
                }
            }

            259 -> {
                // snstblur_src_ files are deleted directly and never listed.
                if (scanFile.name.startsWith("snstblur_src_")) {
                    FileUtils.deleteFile(context, scanFile)
                    return null
                }
                if (scanFile.name.startsWith("snst_")) {
                    // Example: "snst_123" is skipped if "snsu_123" or "snsb_123" exists beside it;
                    // otherwise it is listed.
                    val orig_file_12_u =
                        scanFile.absolutePath.replace("snst_", "snsu_")
                    if (File(orig_file_12_u).exists()) {
                        return null
                    }
                    val orig_file_12_b =
                        scanFile.absolutePath.replace("snst_", "snsb_")
                    if (File(orig_file_12_b).exists()) {
                        return null
                    }
                } else if (scanFile.name.startsWith("snsu_")) {
                    // An snsu_ file is skipped when the matching snsb_ file exists. Files with
                    // other names fall through and are listed.
                    val orig_file_numid =
                        scanFile.absolutePath.replace("snsu_", "snsb_")
                    if (File(orig_file_numid).exists()) {
                        return null
                    }
                }
                return info
            }

            else -> {
                return info
            }
        }
    }

    companion object {
        /**
         * Compared against File.length(), so this is a size in bytes. Files under 5 bytes are
         * never offered.
         */
        private const val CLEAN_FILE_FILTER = 5
        /**
         * Suffix of the companion file whose presence keeps a type 262 file at 262 instead of 263.
         */
        private const val WECHAT_EMOJI_NEED_SSD_SAVED_SUFFIX = "_cover"
    }
}
