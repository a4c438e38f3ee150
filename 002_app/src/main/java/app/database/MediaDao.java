/*
 * Room data-access interface for the media table. Every query except getDeletedMedia keeps only
 * rows with deleted_ts = 0, so a nonzero deleted_ts marks a medium as deleted. Inserts replace
 * rows on conflict, and path lookups compare paths ignoring case.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.torsavio.library.function.filemanager.models.Medium;

import java.util.List;

@Dao
public interface MediaDao {
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND type = :type COLLATE NOCASE")
    List<Medium> getByType(int type);

    @Query("DELETE FROM media WHERE full_path = :path COLLATE NOCASE")
    void deleteByFullPath(String path);

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND parent_path = :path COLLATE NOCASE")
    List<Medium> getByParentPath(String path);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Medium medium);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Medium> list);

    @Delete
    void deleteMedia(Medium... mediumArr);

    /**
     * The threshold is 10*1024 = 10,240 bytes, and only rows with type 1 qualify.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND size < 10*1024 AND  type = 1 COLLATE NOCASE")
    List<Medium> getSmallImages();

    /**
     * LIKE matches '/Download/' anywhere in parent_path, so nested folders such as .../Download/x/
     * also match. A path ending in /Download with no trailing slash does not match.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND parent_path LIKE '%/Download/%' COLLATE NOCASE")
    List<Medium> getDownloadMedia();

    /**
     * The leading % makes this a suffix match on .apk. SQLite's LIKE ignores case for ASCII
     * letters by default.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND full_path LIKE '%.apk' COLLATE NOCASE")
    List<Medium> getApkFiles();

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts != 0")
    List<Medium> getDeletedMedia();

    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND is_favorite = 1")
    List<Medium> getFavorites();

    /**
     * The inner query groups every row, deleted ones included, so a size shared only with a
     * deleted medium still counts as repeated.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND (size IN (SELECT size FROM media GROUP BY size HAVING count(size) > 1 )) COLLATE NOCASE")
    List<Medium> getDuplicatesBySize();

    /**
     * The threshold is 10*1024*1024 = 10,485,760 bytes, and only rows strictly above it qualify.
     */
    @Query("SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE deleted_ts = 0 AND size > 10*1024*1024 COLLATE NOCASE")
    List<Medium> getLargeMedia();
}
