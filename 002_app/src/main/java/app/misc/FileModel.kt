package app.misc

import com.torsavio.library.function.filemanager.models.Medium

/** A file in a list the user selects from; groupKey is the MD5 of its duplicate group. */
class FileModel(val fileInfo: Medium) {
    var isSelected = false
    var isChecked: Boolean
        get() = isSelected
        set(value) { isSelected = value }
    var groupKey = ""
    val medium: Medium get() = fileInfo
    val file: Medium get() = fileInfo
    val fileItem: Medium get() = fileInfo
}
