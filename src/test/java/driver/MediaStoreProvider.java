package driver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.robolectric.Robolectric;

/**
 * Stand-in for the device's media provider (the "media" authority), which Robolectric does not publish. Each query
 * lists the files that are under the emulated external storage at that moment, as the device's media store knows
 * them (Android/data and Android/obb left out): its files table (content://media/external/file) and the images,
 * video and audio tables, with MediaStore's columns, the MIME type from the file's extension and the media type from
 * that; the query's projection, selection, arguments and order are answered by SQLite. A file keeps its row id, a new
 * file gets the next. A delete removes the matching files from storage.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final Map<String, Long> ids = new HashMap<>();
    private static long lastId;

    public static void publish() {
        ids.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteDatabase db = tables();
        return new CursorWrapper(db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int deleted = 0;
        try (Cursor c = query(uri, new String[] {MediaStore.Files.FileColumns.DATA}, selection, args, null)) {
            while (c.moveToNext()) if (new File(c.getString(0)).delete()) deleted++;
        }
        return deleted;
    }

    /** The files table and its images (1), audio (2) and video (3) views, filled from storage now. */
    private static synchronized SQLiteDatabase tables() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE file (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT,"
                + " media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
        String[] views = {"images", "audio", "video"};
        for (int i = 0; i < views.length; i++) db.execSQL("CREATE VIEW " + views[i] + " AS SELECT * FROM file WHERE media_type = " + (i + 1));
        Path root = Environment.getExternalStorageDirectory().toPath();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (Path p : files) {
            String rel = root.relativize(p).toString();
            if (rel.startsWith("Android/data/") || rel.startsWith("Android/obb/")) continue;
            File f = p.toFile();
            String name = f.getName(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            int type = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0;
            ContentValues row = new ContentValues();
            row.put("_id", ids.computeIfAbsent(f.getPath(), k -> ++lastId));
            row.put("_data", f.getPath());
            row.put("_display_name", name);
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            row.put("mime_type", mime);
            row.put("media_type", type);
            row.put("_size", f.length());
            row.put("date_added", f.lastModified() / 1000);
            row.put("date_modified", f.lastModified() / 1000);
            row.put("datetaken", f.lastModified());
            db.insert("file", null, row);
        }
        return db;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
