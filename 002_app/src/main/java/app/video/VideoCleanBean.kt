/*
 * Scan result for one video source: total bytes, a count that can change, and videos grouped by
 * package, presented through CleanScanResult.
 */
package app.video

import android.util.ArrayMap

data class VideoCleanBean(
        val totalSize: Long,
        var videoNum: Int,
        val videoInfoMap: ArrayMap<String, ArrayList<VideoInfo>>
) : CleanScanResult {
    /**
     * count follows videoNum, which can be lowered after construction, while totalSize stays as it
     * was built.
     */
    override val count: Int get() = videoNum
    override val groupedItems: Map<String, List<CleanItem>> get() = videoInfoMap

    override fun toString(): String {
        return "VideoCleanBean(totalSize=$totalSize, videoNum=$videoNum, videoInfoMap=$videoInfoMap)"
    }
}
