/*
 * Pairs a file type code with a path string as an immutable value.
 */
package app.listeners

data class ScanPathInfo(
    val fileType: Int,
    val currentPath: String
) {
    override fun toString(): String {
        return "WxScanPathInfo(fileType=$fileType, currentPath=$currentPath)"
    }
}
