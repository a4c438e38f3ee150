package app.misc

/** Files with the same content: totalSize is the sum over files, key their MD5. */
class DuplicateGroup(
    val type: Int,
    val name: String,
    val totalSize: Long,
    var isSelected: Boolean,
    val path: String,
    val files: List<FileModel>,
    val key: String?
)
