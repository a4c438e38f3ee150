package app.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The file manager's store: the media and directories tables. Room builds MediaDatabase_Impl, which
 * is written by hand here as there is no annotation processor.
 */
public abstract class MediaDatabase extends RoomDatabase {
    private static volatile MediaDatabase instance;

    public abstract MediaDao mediaDao();

    public abstract DirectoryDao directoryDao();

    public static MediaDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MediaDatabase.class, "media.db").build();
                }
            }
        }
        return instance;
    }
}
