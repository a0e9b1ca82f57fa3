package viewmodels;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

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
     * Whether albums holds no media (the Albums tab's empty state).
     */
    public final LiveData<Boolean> emptyState = Transformations.map(albums, (Function1<List<MediaItem>, Boolean>) List::isEmpty);
    /**
     * The media whose names hold the last query.
     */
    public final MutableLiveData<List<MediaItem>> results = new MutableLiveData<>(new ArrayList<>());
    /**
     * How many media the last query found; 0 (SearchFragment.INITIAL_SEARCH_STATE) before any.
     */
    public final MutableLiveData<Integer> state = new MutableLiveData<>(0);
    /**
     * The For You tab's list: the device's videos, newest first, read when the tab starts observing
     * it while it is empty, as it is again once the tab has closed.
     */
    public final MutableLiveData<List<MediaItem>> items = new MutableLiveData<List<MediaItem>>(new ArrayList<>()) {
        @Override
        protected void onActive() {
            if (getValue().isEmpty()) {
                loadVideos();
            }
        }
    };
    /**
     * The video the For You tab plays: the newest, or the one tapped in its list.
     */
    public final MutableLiveData<MediaItem> currentItem = new MutableLiveData<>();
    /**
     * True when the For You tab has no video to show.
     */
    public final MutableLiveData<Boolean> error = new MutableLiveData<>(false);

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
     * Reads the device's videos into items, the newest into currentItem, and whether there are none
     * into error.
     */
    private void loadVideos() {
        List<MediaItem> videos = query(MediaStore.MediaColumns.MIME_TYPE + " LIKE ?", new String[]{"video/%"});
        items.setValue(videos);
        currentItem.setValue(videos.isEmpty() ? null : videos.get(0));
        error.setValue(videos.isEmpty());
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
