package app.misc

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** One folder of the directories table, with the totals of its stored media. */
@Entity(tableName = "directories")
data class Directory(
    @PrimaryKey @ColumnInfo(name = "path") var path: String,
    @ColumnInfo(name = "thumbnail") var thumbnail: String,
    @ColumnInfo(name = "filename") var displayName: String,
    @ColumnInfo(name = "media_count") var mediaCount: Int,
    @ColumnInfo(name = "last_modified") var lastModified: Long,
    @ColumnInfo(name = "date_taken") var dateTaken: Long,
    @ColumnInfo(name = "size") var mediaSize: Long,
    @ColumnInfo(name = "location") var location: Int,
    @ColumnInfo(name = "media_types") var types: Int,
    @ColumnInfo(name = "sort_value") var sortValue: String,
    @Ignore var fileCount: Int = mediaCount,
    @Ignore var lastScan: Long = 0L,
    @Ignore var isScanned: Boolean = false,
    @Ignore var subfoldersCount: Int = 0,
    @Ignore var subfoldersMediaCount: Int = 0
)
