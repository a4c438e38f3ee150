package videoclean

/**
 * Told the size of each video as it is deleted.
 */
interface DeleteSizeListener {
    fun onVideoDeleted(size: Long)
}
