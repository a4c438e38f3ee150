package com.torsavio.library.function.filemanager.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored file of the media table. type: 1 image, 2 video, 8 audio, 16 document, 32 other.
 * The full path is the key, so a file scanned again replaces its row.
 */
@Entity(tableName = "media")
data class Medium(
    @ColumnInfo(name = "id") var id: Long?,
    @ColumnInfo(name = "filename") var name: String,
    @PrimaryKey @ColumnInfo(name = "full_path") var path: String,
    @ColumnInfo(name = "parent_path") var parentPath: String,
    @ColumnInfo(name = "last_modified") var modified: Long,
    @ColumnInfo(name = "date_taken") var taken: Long,
    @ColumnInfo(name = "size") var size: Long,
    @ColumnInfo(name = "type") var type: Int,
    @ColumnInfo(name = "video_duration") var videoDuration: Int,
    @ColumnInfo(name = "is_favorite") var isFavorite: Boolean,
    @ColumnInfo(name = "deleted_ts") var deletedTS: Long,
    @ColumnInfo(name = "file_md5") var fileMd5: String
) {
    fun isImage() = type == 1
    fun isVideo() = type == 2
    fun isAudio() = type == 8
    fun isDoc() = type == 16
}
