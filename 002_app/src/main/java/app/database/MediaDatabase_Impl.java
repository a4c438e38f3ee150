/*
 * Supplies the schema and the two DAOs behind MediaDatabase. The open helper creates both tables
 * through the delegate and starts the invalidation tracker on open. Each DAO is created lazily
 * from this database and shares it, so all DAO transactions go through the same connection helper.
 */
package app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/** What Room's processor would generate for MediaDatabase: the schema and the two DAOs. */
public final class MediaDatabase_Impl extends MediaDatabase {
    /**
     * Table and column names must match the SQL and ContentValues keys used in MediaDao_Impl and
     * DirectoryDao_Impl. media is keyed by full_path and directories by path, which is what the
     * DAOs' CONFLICT_REPLACE inserts rely on.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS media (id INTEGER, filename TEXT NOT NULL, full_path TEXT NOT NULL PRIMARY KEY,"
                    + " parent_path TEXT NOT NULL, last_modified INTEGER NOT NULL, date_taken INTEGER NOT NULL,"
                    + " size INTEGER NOT NULL, type INTEGER NOT NULL, video_duration INTEGER NOT NULL,"
                    + " is_favorite INTEGER NOT NULL, deleted_ts INTEGER NOT NULL, file_md5 TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS directories (path TEXT NOT NULL PRIMARY KEY, thumbnail TEXT NOT NULL,"
                    + " filename TEXT NOT NULL, media_count INTEGER NOT NULL, last_modified INTEGER NOT NULL,"
                    + " date_taken INTEGER NOT NULL, size INTEGER NOT NULL, location INTEGER NOT NULL,"
                    + " media_types INTEGER NOT NULL, sort_value TEXT NOT NULL)"
    };

    private volatile MediaDao mediaDao;
    private volatile DirectoryDao directoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. RoomOpenHelper compares it and the identity hash
        // "media-1" with what it finds in the opened database file.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // CREATE TABLE IF NOT EXISTS leaves existing tables untouched, so running this
                // against an existing file loses no rows.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS media");
                db.execSQL("DROP TABLE IF EXISTS directories");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database in the RoomDatabase field and starts the invalidation
                // tracker on it. Observers of the two tables depend on this.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "media-1");
        // The helper factory passed in from the Room builder opens the file named by
        // configuration.name, and the callback above runs the create, open and version checks.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches the table names given here. The two empty maps mean no shadow tables
        // and no views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "media", "directories");
    }

    @Override
    public void clearAllTables() {
        // Empties the tables but keeps them. The two deletes run outside a transaction, so each
        // commits separately.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM media");
        db.execSQL("DELETE FROM directories");
    }

    @Override
    public MediaDao mediaDao() {
        // Uses double-checked creation on a volatile field, so each DAO is built once per database
        // even when several threads ask for it first.
        if (mediaDao == null) {
            synchronized (this) {
                if (mediaDao == null) {
                    mediaDao = new MediaDao_Impl(this);
                }
            }
        }
        return mediaDao;
    }

    @Override
    public DirectoryDao directoryDao() {
        if (directoryDao == null) {
            synchronized (this) {
                if (directoryDao == null) {
                    directoryDao = new DirectoryDao_Impl(this);
                }
            }
        }
        return directoryDao;
    }
}
