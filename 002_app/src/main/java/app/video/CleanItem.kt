package app.video

/**
 * One file of the video-clean list: its size, its path, and whether it is selected for deletion.
 */
interface CleanItem {
    val size: Long
    val path: String
    var isSelected: Boolean
}
