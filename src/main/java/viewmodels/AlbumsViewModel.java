package viewmodels;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

/**
 * The device's photos and videos for the main screen's tabs, and the search over them. One instance
 * lives in the main activity's store, shared by its tabs.
 */
public final class AlbumsViewModel extends AndroidViewModel {
    /**
     * Every photo and video of the media store, newest first (RefreshLibraryCoroutine reads them).
     */
    public final MutableLiveData<List<MediaItem>> albums = new MutableLiveData<>();
    /**
     * The media whose names hold the last query.
     */
    public final MutableLiveData<List<MediaItem>> results = new MutableLiveData<>(new ArrayList<>());
    /**
     * How many media the last query found; 0 (SearchFragment.INITIAL_SEARCH_STATE) before any.
     */
    public final MutableLiveData<Integer> state = new MutableLiveData<>(0);

    public AlbumsViewModel(Application application) {
        super(application);
    }

    /**
     * Reads the media store again into albums.
     */
    public void refresh() {
        albums.setValue(query(null, null));
    }

    /**
     * Finds the media whose file names hold the query, in any case; a blank query finds none.
     */
    public void search(String query) {
        String text = query == null ? "" : query.trim();
        List<MediaItem> found = text.isEmpty() ? new ArrayList<>()
                : query(MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?", new String[]{"%" + text + "%"});
        results.setValue(found);
        state.setValue(found.size());
    }

    /**
     * The photos and then the videos that match, merged newest first.
     */
    private List<MediaItem> query(String selection, String[] selectionArgs) {
        List<MediaItem> items = new ArrayList<>();
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            try (Cursor cursor = getApplication().getContentResolver().query(collection, null, selection, selectionArgs, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                    items.add(new MediaItem(cursor, ContentUris.withAppendedId(collection, id)));
                }
            }
        }
        items.sort((first, second) -> Long.compare(second.dateAdded, first.dateAdded));
        return items;
    }
}
