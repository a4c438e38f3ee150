package app.video

import android.util.ArrayMap
import app.core2.AppGlobals
import com.torsavio.library.common.utils.FileUtils
import java.io.File

class VideoCleanManager {

    companion object {
        /**
         * One eagerly created instance is shared by all callers.
         */
        private var instance: VideoCleanManager = VideoCleanManager()
        fun getInstance(): VideoCleanManager {
            return instance
        }
    }

    // 保存短视频的信息
    private val cleanBeans = ArrayMap<Int, VideoCleanBean>()


    /**
     * Filled by buildCleanBean. deleteCheckedVideos clears it before rebuilding or once a source
     * is emptied.
     */
    private val pending = ArrayList<VideoListItem>()




    /**
     * Returns true at the first checked video, and false when the source has not been loaded.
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

    fun deleteCheckedVideos(videoSource: Int, deleteProgressListener: DeleteProgressListener?): Int {
        val cleanBean = cleanBeans[videoSource]
        var deleteCount = 0

        cleanBean?.let {
            // Iterates a copy of the map so entries can be replaced in or removed from the bean's
            // map during the loop.
            val videoInfoMap = ArrayMap(it.videoInfoMap)
            for (entry in videoInfoMap.entries) {
                val key = entry.key
                val videoInfoList = entry.value
                if (videoInfoList == null || videoInfoList.isEmpty()) {
                    continue
                }
                // Removals go to this copy while the original list is iterated.
                val list = ArrayList(videoInfoList)
                for (videoInfo in videoInfoList) {
                    if (videoInfo.hasChecked) {
                        val file = File(videoInfo.url)
                        FileUtils.deleteFile(AppGlobals.appContext, file)
                        list.remove(videoInfo)
                        // Reported for every checked video once deleteFile has been called.
                        deleteProgressListener?.onVideoDeleted(videoInfo.size)
                        deleteCount++
                    }
                }
                if (list.isNotEmpty()) {
                    cleanBean.videoInfoMap[key] = list
                } else {
                    cleanBean.videoInfoMap.remove(key)
                }

                cleanBean.videoNum -= deleteCount
            }
            // The clean time is saved only when every video of the source has been removed.
            if (cleanBean.videoInfoMap.isEmpty()) {
                pending.clear()
                saveLastCleanTime(videoSource)
            }
        }
        val cleanBean2 = cleanBeans[videoSource]
        // 如果cleanBean2.videoInfoMap 不为空，以videoInfoMap新建一个VideoCleanBean
        cleanBean2?.let {
            // If videos remain, the bean is rebuilt from what is left.
            if (it.videoInfoMap.isNotEmpty()) {
                pending.clear()
                cleanBeans[videoSource] = buildCleanBean(it.videoInfoMap, pending)
            }
        }
        return deleteCount
    }

    /**
     * True when the source's scan (cached after the first one) found at least one video.
     */
    fun hasFilesOfType(videoSource: Int): Boolean = getCleanBean(videoSource).videoNum > 0

    fun getCleanBean(videoSource: Int): VideoCleanBean {
        // Scans only on the first request per source. Later calls return the cached bean.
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
            // Sources 17 and 18 have their own keys, and all others share one. hasCleanedBefore
            // must read the same keys.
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

    fun hasCleanedBefore(videoSource: Int) =
            when (videoSource) {
                // Keys must match those written by saveLastCleanTime.
                17 -> checkSavedTime(
                    "dy_last_clean_video_time"
                )
                18 -> checkSavedTime(
                    "ks_last_clean_video_time"
                )
                else -> checkSavedTime("last_clean_video_time")
            }


}
