/*
 * Room data-access interface for the directories table: it reads every row, inserts with replace
 * on conflict, and deletes or updates rows matched by path ignoring case.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.misc.Directory;

@Dao
public interface DirectoryDao {
    @Query("SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM directories")
    List<Directory> getAll();

    @Query("DELETE FROM directories WHERE path = :path COLLATE NOCASE")
    void deleteByPath(String path);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Directory directory);

    /**
     * This update leaves filename and location unchanged. If a unique constraint clashes, SQLite
     * deletes the conflicting row rather than aborting.
     */
    @Query("UPDATE OR REPLACE directories SET thumbnail = :thumbnail, media_count = :mediaCnt, last_modified = :lastModified, date_taken = :dateTaken, size = :size, media_types = :mediaTypes, sort_value = :sortValue WHERE path = :path COLLATE NOCASE")
    void updateDirectory(String path, String thumbnail, int mediaCnt, long lastModified, long dateTaken, long size, int mediaTypes, String sortValue);
}
