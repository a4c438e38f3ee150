/*
 * Maps the directories table to Directory objects, with a full-table read and a path-keyed delete,
 * upsert and update. Reads go through db.query, and try-with-resources closes the cursor. Writes
 * wrap one statement in a Room transaction, so a failing statement rolls back. Path matching in
 * delete and update ignores ASCII case.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.misc.Directory;

/** DirectoryDao over MediaDatabase, written as Room's processor would: the given queries, values bound. */
public final class DirectoryDao_Impl implements DirectoryDao {
    private final RoomDatabase db;

    public DirectoryDao_Impl(RoomDatabase db) {
        this.db = db;
    }

    /**
     * If execSQL throws, setTransactionSuccessful is never reached, so endTransaction in the
     * finally block rolls the change back.
     */
    private void write(String sql, Object... args) {
        db.beginTransaction();
        try {
            db.getOpenHelper().getWritableDatabase().execSQL(sql, args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Directory> getAll() {
        List<Directory> result = new ArrayList<>();
        try (Cursor c = db.query("SELECT path, thumbnail, filename, media_count, last_modified, date_taken, size, location, media_types, sort_value FROM directories", null)) {
            while (c.moveToNext()) {
                // Columns are read by position in SELECT order. media_count (column 3) fills two
                // constructor arguments, and the last four arguments take fixed values that are
                // not read from the row.
                result.add(new Directory(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getLong(4),
                        c.getLong(5), c.getLong(6), c.getInt(7), c.getInt(8), c.getString(9), c.getInt(3), 0L, false, 0, 0));
            }
        }
        return result;
    }

    @Override
    public void deleteByPath(String path) {
        // COLLATE NOCASE folds ASCII case, so "/sdcard/DCIM" and "/SDCARD/dcim" match the same
        // row.
        write("DELETE FROM directories WHERE path = ? COLLATE NOCASE", path);
    }

    @Override
    public void insert(Directory d) {
        ContentValues v = new ContentValues();
        v.put("path", d.getPath());
        v.put("thumbnail", d.getThumbnail());
        v.put("filename", d.getDisplayName());
        v.put("media_count", d.getMediaCount());
        v.put("last_modified", d.getLastModified());
        v.put("date_taken", d.getDateTaken());
        v.put("size", d.getMediaSize());
        v.put("location", d.getLocation());
        v.put("media_types", d.getTypes());
        v.put("sort_value", d.getSortValue());
        db.beginTransaction();
        try {
            // With CONFLICT_REPLACE, an existing row with the same path (the primary key) is
            // removed and the new one written, so insert also acts as an update.
            db.getOpenHelper().getWritableDatabase().insert("directories", SQLiteDatabase.CONFLICT_REPLACE, v);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateDirectory(String path, String thumbnail, int mediaCnt, long lastModified, long dateTaken, long size, int mediaTypes, String sortValue) {
        // UPDATE OR REPLACE resolves any constraint conflict the update causes by replacing the
        // conflicting row. The path is only the lookup key and is not changed.
        write("UPDATE OR REPLACE directories SET thumbnail = ?, media_count = ?, last_modified = ?, date_taken = ?, size = ?, media_types = ?, sort_value = ? WHERE path = ? COLLATE NOCASE",
                thumbnail, mediaCnt, lastModified, dateTaken, size, mediaTypes, sortValue, path);
    }
}
