// Stand-in for Android's media provider, which the Android host here (Robolectric) lacks: an
// SQLite table each for the video and the audio collection, under MediaStore.AUTHORITY, with the
// MediaStore columns that a media listing reads. insert is the media scanner's part.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;

import java.io.File;

public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[] { "video", "audio" }) {
            db.execSQL("CREATE TABLE " + table + " (" + MediaColumns._ID + " INTEGER PRIMARY KEY, "
                    + MediaColumns.DATA + " TEXT, " + MediaColumns.DISPLAY_NAME + " TEXT, " + MediaColumns.TITLE + " TEXT, "
                    + MediaColumns.BUCKET_ID + " INTEGER, " + MediaColumns.BUCKET_DISPLAY_NAME + " TEXT, "
                    + MediaColumns.SIZE + " INTEGER, " + MediaColumns.DURATION + " INTEGER, " + MediaColumns.MIME_TYPE + " TEXT, "
                    + MediaColumns.DATE_ADDED + " INTEGER, " + MediaColumns.WIDTH + " INTEGER, " + MediaColumns.HEIGHT + " INTEGER)");
        }
        return true;
    }

    /** content://media/external/video/media reads the video table, .../audio/media the audio one. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Unlike the platform's provider, insert adds no title or date added and notifies no
        // observers.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    /** Deletes the matching rows and their files, as the platform does. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor rows = query(uri, new String[] { MediaColumns.DATA }, selection, selectionArgs, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The platform's provider updates the matching rows; this stub throws on every update.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // The platform returns a MIME type for its collection and item URIs; here getType always
        // returns null.
        return null;
    }
}
