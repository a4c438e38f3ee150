package app.misc

/**
 * Files with the same content: totalSize is the sum over files, key their MD5. The group's
 * selection reads as isSelected or isChecked; isAllSelected is the preview header's mark.
 */
class DuplicateGroup(
    val type: Int,
    val name: String,
    val totalSize: Long,
    var isSelected: Boolean,
    val path: String,
    val files: ArrayList<FileModel>,
    val key: String?
) {
    var isChecked: Boolean
        get() = isSelected
        set(value) { isSelected = value }
    var isAllSelected = false
    val size: Long get() = totalSize
    val md5: String? get() = key
    val description: String get() = path
}
