/*
 * Keeps favorites in a SQLite table and publishes them through one LiveData per application. The
 * first view model built for an application reads the table into it, and later ones share it. Each
 * add or delete writes the table and then republishes the whole table, newest first.
 */
package oss.gallerynew.android.viewmodel;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

/**
 * The media marked favorite. They are kept in a table of their own, so they last across starts,
 * and every instance shows the one list, so a favorite marked on one screen shows on the others.
 */
public final class FavoritesViewModel extends AndroidViewModel {
    /**
     * The application the shared list was read for; a different one makes the next instance read
     * the table afresh.
     */
    private static Application owner;
    private static MutableLiveData<List<MediaItem>> shared;

    public final LiveData<List<MediaItem>> favorites;
    private final SQLiteOpenHelper store;

    public FavoritesViewModel(Application application) {
        super(application);
        // Each instance opens its own helper on the same file, and the table is created on first
        // open; its columns carry the names of the MediaStore constants addFavorite writes under,
        // plus uri.
        store = new SQLiteOpenHelper(application, "favorites.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY, uri TEXT, _display_name TEXT,"
                        + " bucket_display_name TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER,"
                        + " duration INTEGER, width INTEGER, height INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The class lock keeps two instances built at once from each reading the table into a
        // separate list.
        synchronized (FavoritesViewModel.class) {
            if (owner != application) {
                owner = application;
                shared = new MutableLiveData<>(read());
            }
            favorites = shared;
        }
    }

    private List<MediaItem> read() {
        List<MediaItem> items = new ArrayList<>();
        // Newest added first; each row's stored uri is parsed back for its item.
        try (Cursor cursor = store.getReadableDatabase().query("favorites", null, null, null, null, null, "date_added DESC")) {
            while (cursor.moveToNext()) {
                items.add(new MediaItem(cursor, Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow("uri")))));
            }
        }
        return items;
    }

    public void addFavorite(MediaItem item) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns._ID, item.id);
        row.put("uri", item.uri.toString());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, item.displayName);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, item.bucketName);
        row.put(MediaStore.MediaColumns.MIME_TYPE, item.mimeType);
        row.put(MediaStore.MediaColumns.SIZE, item.size);
        row.put(MediaStore.MediaColumns.DATE_ADDED, item.dateAdded);
        row.put(MediaStore.MediaColumns.DURATION, item.duration);
        row.put(MediaStore.MediaColumns.WIDTH, item.width);
        row.put(MediaStore.MediaColumns.HEIGHT, item.height);
        // Replace on conflict: adding an item whose _id is already present overwrites that row
        // instead of duplicating it.
        store.getWritableDatabase().insertWithOnConflict("favorites", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        // Rereads the whole table so every observer gets the new list; setValue must run on the
        // main thread.
        shared.setValue(read());
    }

    public void deleteFavorite(MediaItem item) {
        // Matches by id only; an id not in the table deletes nothing, yet the list is still
        // republished.
        store.getWritableDatabase().delete("favorites", "_id = ?", new String[]{String.valueOf(item.id)});
        shared.setValue(read());
    }
}
