package app.video

/**
 * What a video scan found: the number of files and the files grouped by key.
 */
interface CleanScanResult {
    val count: Int
    val groupedItems: Map<String, List<CleanItem>>
}
