package app.video

import android.util.ArrayMap

/**
 * videoNum is mutable and lowered after deletions, while totalSize stays as built.
 */
data class VideoCleanBean(
        val totalSize: Long,
        var videoNum: Int,
        val videoInfoMap: ArrayMap<String, ArrayList<VideoInfo>>
) {
    override fun toString(): String {
        return "VideoCleanBean(totalSize=$totalSize, videoNum=$videoNum, videoInfoMap=$videoInfoMap)"
    }
}
