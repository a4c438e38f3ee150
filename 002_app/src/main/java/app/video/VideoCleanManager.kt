/*
 * Scans the external cache folders of two short-video apps for a numbered source, caches the
 * result as one VideoCleanBean per source, and deletes the files left checked. getCleanBean scans
 * a source only once and then serves the cached bean; deleteCheckedVideos edits that bean's map in
 * place and afterwards rebuilds the bean from what remains. pending collects every VideoInfo
 * passed to buildCleanBean, across sources, and only deletion clears it. The last clean time is
 * kept in CommonPrefs under a key chosen by source.
 */
package app.video

import android.os.Environment
import android.util.ArrayMap
import app.core2.AppGlobals
import com.torsavio.library.common.utils.CommonPrefs
import com.torsavio.library.common.utils.FileUtils
import videoclean.DeleteSizeListener
import java.io.File
import java.util.concurrent.TimeUnit

class VideoCleanManager {

    companion object {
        private const val DOUYIN = "com.ss.android.ugc.aweme"
        private const val KUAISHOU = "com.smile.gifmaker"

        /**
         * One shared instance, which stays replaceable inside the module because it is an internal
         * var.
         */
        internal var instance: VideoCleanManager = VideoCleanManager()
        fun getInstance(): VideoCleanManager {
            return instance
        }
    }

    // 保存短视频的信息
    private val cleanBeans = ArrayMap<Int, VideoCleanBean>()


    private val pending = ArrayList<CleanItem>()




    /**
     * Looks only at the cached bean, so a source that was never scanned reports false rather than
     * triggering a scan.
     */
    fun hasCheckedVideos(videoSource: Int): Boolean {
        val bean: VideoCleanBean? = cleanBeans[videoSource]
        if (bean != null) {
            bean.videoInfoMap.entries.forEach {
                it.value.forEach { videoInfo ->
                    if (videoInfo.hasChecked)
                        return true
                }
            }
        }
        return false
    }

    fun deleteCheckedVideos(videoSource: Int, deleteProgressListener: DeleteSizeListener?): Int {
        val cleanBean = cleanBeans[videoSource]
        var deleteCount = 0

        cleanBean?.let {
            // The loop walks a copy of the map, because keys are replaced or removed in the bean's
            // own map while it runs.
            val videoInfoMap = ArrayMap(it.videoInfoMap)
            for (entry in videoInfoMap.entries) {
                val key = entry.key
                val videoInfoList = entry.value
                if (videoInfoList == null || videoInfoList.isEmpty()) {
                    continue
                }
                // Deletions are removed from a copy, leaving the list being iterated unchanged.
                val list = ArrayList(videoInfoList)
                for (videoInfo in videoInfoList) {
                    if (videoInfo.hasChecked) {
                        val file = File(videoInfo.url)
                        // The delete result is not checked, so the count and the listener advance
                        // for each checked item.
                        FileUtils.deleteFile(AppGlobals.appContext, file)
                        list.remove(videoInfo)
                        deleteProgressListener?.onVideoDeleted(videoInfo.size)
                        deleteCount++
                    }
                }
                if (list.isNotEmpty()) {
                    cleanBean.videoInfoMap[key] = list
                } else {
                    cleanBean.videoInfoMap.remove(key)
                }

                // With 5 videos of which 2 were checked, list keeps 3 and videoNum drops by 2.
                cleanBean.videoNum -= videoInfoList.size - list.size
            }
            // When nothing is left, the bean stays cached with an empty map and its old totalSize,
            // and the clean time is recorded.
            if (cleanBean.videoInfoMap.isEmpty()) {
                pending.clear()
                saveLastCleanTime(videoSource)
            }
        }
        // This is the same bean looked up again, so it already holds the edited map.
        val cleanBean2 = cleanBeans[videoSource]
        // 如果cleanBean2.videoInfoMap 不为空，以videoInfoMap新建一个VideoCleanBean
        cleanBean2?.let {
            if (it.videoInfoMap.isNotEmpty()) {
                pending.clear()
                // The rebuild recomputes totalSize and videoNum, and leaves pending holding only
                // this source's remaining items.
                cleanBeans[videoSource] = buildCleanBean(it.videoInfoMap, pending)
            }
        }
        return deleteCount
    }

    /**
     * True when the source's scan (cached after the first one) found at least one video.
     */
    fun hasFilesOfType(videoSource: Int): Boolean = getCleanBean(videoSource).videoNum > 0

    /**
     * An empty scan is cached as well, so this method never scans that source again.
     */
    fun getCleanBean(videoSource: Int): VideoCleanBean {
        var cleanBean = cleanBeans[videoSource]
        if (cleanBean == null) {
            val map = scanVideoInfoMap(videoSource)
            cleanBean = buildCleanBean(map, pending)
            cleanBeans[videoSource] = cleanBean
        }
        return cleanBean
    }

    /**
     * 保存上次清理的时间
     */
    fun saveLastCleanTime(videoSource: Int) {
        // 不同视频来源使用各自的键
        when (videoSource) {
            // Sources 17 and 18 get their own keys; every other source shares a single key.
            17 -> saveLong(
                "dy_last_clean_video_time",
                System.currentTimeMillis()
            )
            18 -> saveLong(
                "ks_last_clean_video_time",
                System.currentTimeMillis()
            )
            else -> saveLong(
                "last_clean_video_time",
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Example: a time stored 30 minutes ago gives 1,800,000 ms, which is not over 3,600,000, so
     * the result is false.
     */
    fun hasCleanedBefore(videoSource: Int) =
            when (videoSource) {
                17 -> checkSavedTime(
                    "dy_last_clean_video_time"
                )
                18 -> checkSavedTime(
                    "ks_last_clean_video_time"
                )
                else -> checkSavedTime("last_clean_video_time")
            }

    /**
     * The files in the cache folders (Android/data/PACKAGE/cache on external storage) of the
     * source's apps, one group per package: 17 Douyin, 18 Kuaishou, any other source both.
     */
    private fun scanVideoInfoMap(videoSource: Int): ArrayMap<String, ArrayList<VideoInfo>> {
        val packages = when (videoSource) {
            17 -> listOf(DOUYIN)
            18 -> listOf(KUAISHOU)
            else -> listOf(DOUYIN, KUAISHOU)
        }
        val map = ArrayMap<String, ArrayList<VideoInfo>>()
        for (pkg in packages) {
            val list = ArrayList<VideoInfo>()
            // walk descends into all subfolders; a missing folder adds nothing, because only
            // existing files pass the isFile filter.
            File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/cache").walk()
                .filter { it.isFile }
                .forEach {
                    // Every file counts as a video whatever its type, and it starts out checked
                    // because hasChecked defaults to true.
                    list.add(VideoInfo(videoSource.toString(), pkg, appLabel(pkg), size = it.length(),
                        title = it.name, updateTime = it.lastModified(), url = it.path))
                }
            // Packages with no files get no key, so the map can be empty.
            if (list.isNotEmpty()) {
                map[pkg] = list
            }
        }
        return map
    }

    /**
     * Falls back to the package name when the app is not installed or the lookup throws.
     */
    private fun appLabel(pkg: String): String = try {
        val pm = AppGlobals.appContext.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
    } catch (e: Exception) {
        pkg
    }

    /**
     * Counts and sums the map's videos into a bean, and adds them to pending.
     */
    private fun buildCleanBean(
        map: ArrayMap<String, ArrayList<VideoInfo>>,
        pending: ArrayList<CleanItem>
    ): VideoCleanBean {
        var totalSize = 0L
        var videoNum = 0
        for (list in map.values) {
            // pending is appended to, not replaced, so repeated builds keep adding to it.
            pending.addAll(list)
            videoNum += list.size
            totalSize += list.sumOf { it.size }
        }
        return VideoCleanBean(totalSize, videoNum, map)
    }

    private fun saveLong(key: String, value: Long) = CommonPrefs.putLong3(key, value)

    /**
     * True when the time stored under key is more than an hour ago, or none is stored.
     */
    private fun checkSavedTime(key: String): Boolean =
        System.currentTimeMillis() - CommonPrefs.getLong3(key) > TimeUnit.HOURS.toMillis(1)


}
