/*
 * Maps the media table to Medium objects, with inserts, deletes and a set of filtered reads. Every
 * read builds one SELECT from a fixed column list plus a WHERE condition from the caller, then
 * turns each cursor row into a Medium. Every write runs inside write(), a single Room transaction
 * that commits only if the whole body returns.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import com.torsavio.library.function.filemanager.models.Medium;

import java.util.ArrayList;
import java.util.List;

/** MediaDao over MediaDatabase, written as Room's processor would: the given queries, values bound. */
public final class MediaDao_Impl implements MediaDao {
    /**
     * The string ends in "WHERE ", so each call to list() must supply a condition, and each caller
     * here does.
     */
    private static final String COLUMNS = "SELECT filename, full_path, parent_path, last_modified, date_taken, size, type, video_duration, is_favorite, deleted_ts, file_md5 FROM media WHERE ";
    private final RoomDatabase db;

    public MediaDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    private List<Medium> list(String where, Object... args) {
        List<Medium> result = new ArrayList<>();
        try (Cursor c = db.query(COLUMNS + where, args)) {
            while (c.moveToNext()) {
                // The first constructor argument is null. The other eleven come from the columns
                // in SELECT order, with is_favorite converted from 0/1 to a boolean.
                result.add(new Medium(null, c.getString(0), c.getString(1), c.getString(2), c.getLong(3), c.getLong(4),
                        c.getLong(5), c.getInt(6), c.getInt(7), c.getInt(8) != 0, c.getLong(9), c.getString(10)));
            }
        }
        return result;
    }

    /**
     * insertAll and deleteMedia run their whole loop in this one transaction, so either every row
     * changes or, if any row throws, none does.
     */
    private void write(Runnable body) {
        db.beginTransaction();
        try {
            body.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Called only from inside write(), so the insert joins that transaction. CONFLICT_REPLACE
     * replaces any row with the same full_path, the primary key.
     */
    private void insertRow(Medium m) {
        ContentValues v = new ContentValues();
        v.put("id", m.getId());
        v.put("filename", m.getName());
        v.put("full_path", m.getPath());
        v.put("parent_path", m.getParentPath());
        v.put("last_modified", m.getModified());
        v.put("date_taken", m.getTaken());
        v.put("size", m.getSize());
        v.put("type", m.getType());
        v.put("video_duration", m.getVideoDuration());
        v.put("is_favorite", m.isFavorite() ? 1 : 0);
        v.put("deleted_ts", m.getDeletedTS());
        v.put("file_md5", m.getFileMd5());
        db.getOpenHelper().getWritableDatabase().insert("media", SQLiteDatabase.CONFLICT_REPLACE, v);
    }

    @Override
    public List<Medium> getByType(int type) {
        // deleted_ts = 0 keeps only rows not marked deleted. Every list query except
        // getDeletedMedia applies this filter.
        return list("deleted_ts = 0 AND type = ? COLLATE NOCASE", type);
    }

    @Override
    public void deleteByFullPath(String path) {
        write(() -> db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM media WHERE full_path = ? COLLATE NOCASE", new Object[]{path}));
    }

    @Override
    public List<Medium> getByParentPath(String path) {
        return list("deleted_ts = 0 AND parent_path = ? COLLATE NOCASE", path);
    }

    @Override
    public void insert(Medium medium) {
        write(() -> insertRow(medium));
    }

    @Override
    public void insertAll(List<Medium> list) {
        write(() -> {
            for (Medium m : list) {
                insertRow(m);
            }
        });
    }

    @Override
    public void deleteMedia(Medium... mediumArr) {
        write(() -> {
            for (Medium m : mediumArr) {
                // Here full_path is matched case-sensitively, whereas deleteByFullPath uses
                // COLLATE NOCASE.
                db.getOpenHelper().getWritableDatabase().delete("media", "full_path = ?", new Object[]{m.getPath()});
            }
        });
    }

    @Override
    public List<Medium> getSmallImages() {
        // Selects rows of type 1 whose size is under 10*1024 = 10240 bytes.
        return list("deleted_ts = 0 AND size < 10*1024 AND  type = 1 COLLATE NOCASE");
    }

    @Override
    public List<Medium> getDownloadMedia() {
        // The % on both sides matches any parent path containing a /Download/ segment, such as
        // /storage/emulated/0/Download/x/. A parent path ending in /Download with no trailing
        // slash does not match.
        return list("deleted_ts = 0 AND parent_path LIKE '%/Download/%' COLLATE NOCASE");
    }

    @Override
    public List<Medium> getApkFiles() {
        // Matches full paths ending in .apk. SQLite's LIKE ignores ASCII case, so .APK matches
        // too.
        return list("deleted_ts = 0 AND full_path LIKE '%.apk' COLLATE NOCASE");
    }

    @Override
    public List<Medium> getDeletedMedia() {
        return list("deleted_ts != 0");
    }

    @Override
    public List<Medium> getFavorites() {
        return list("deleted_ts = 0 AND is_favorite = 1");
    }

    @Override
    public List<Medium> getDuplicatesBySize() {
        // The subquery groups every row, deleted ones included, by size and keeps sizes seen more
        // than once. A live file is returned when any other row shares its byte size, for example
        // two 2048-byte files.
        return list("deleted_ts = 0 AND (size IN (SELECT size FROM media GROUP BY size HAVING count(size) > 1 )) COLLATE NOCASE");
    }

    @Override
    public List<Medium> getLargeMedia() {
        // 10*1024*1024 = 10485760 bytes, and only files strictly larger than that qualify.
        return list("deleted_ts = 0 AND size > 10*1024*1024 COLLATE NOCASE");
    }
}
