/*
 * One file found in a short-video app's cache, presented as a CleanItem whose path is its url and
 * whose selection is hasChecked.
 */
package app.video

/**
 * 短视频文件的参数信息
 */

data class VideoInfo(
        val source: String,
        val videoPkgName: String,
        val videoPkgLabel: String,
        var hasChecked: Boolean = true,
        override val size: Long,
        val title: String,
        val updateTime: Long,
        val url: String,
        val videoType: Int = 1
) : CleanItem {
    override val path: String get() = url

    /**
     * isSelected reads and writes hasChecked, so both names always agree; a new item starts out
     * selected.
     */
    override var isSelected: Boolean
        get() = hasChecked
        set(value) {
            hasChecked = value
        }

    override fun toString(): String {
        return "MobileShortVideoInfo(source=$source," +
                " videoPkgName=$videoPkgName, videoPkgLabel=$videoPkgLabel, " +
                "hasChecked=$hasChecked, " +
                "size=$size, title=$title, updateTime=$updateTime, url=$url," +
                " videoType=$videoType)"
    }
}
