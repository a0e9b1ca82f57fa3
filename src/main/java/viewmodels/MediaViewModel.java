package viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import media.MediaItem;
import oss.gallerynew.android.main.App;

/**
 * Deletes media from the media store. From Android 11 the store asks the user first: the request
 * goes out through intentSender, and its answer comes back to onDeleteResult.
 */
public final class MediaViewModel extends AndroidViewModel {
    /**
     * The shown media (App.mediaList at first) less those deleted since.
     */
    public final MutableLiveData<List<MediaItem>> media = new MutableLiveData<>();
    /**
     * Each deleted item in turn, then null.
     */
    public final MutableLiveData<MediaItem> itemToDelete = new MutableLiveData<>();
    /**
     * The media store's request for the user's consent, until it is answered.
     */
    public final MutableLiveData<IntentSender> intentSender = new MutableLiveData<>();
    private List<MediaItem> pending = new ArrayList<>();

    public MediaViewModel(Application application) {
        super(application);
    }

    public void delete(List<MediaItem> items) {
        pending = new ArrayList<>(items);
        IntentSender request = deleteRequest(getApplication().getContentResolver(), items);
        if (request != null) {
            intentSender.setValue(request);
        } else {
            onDeleteResult(Activity.RESULT_OK);
        }
    }

    /**
     * The media store's request for the user's consent to delete the items (Android 11 on); before
     * that they are deleted at once, and there is none.
     */
    public static IntentSender deleteRequest(ContentResolver resolver, List<MediaItem> items) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<Uri> uris = new ArrayList<>();
            for (MediaItem item : items) {
                uris.add(item.uri);
            }
            return MediaStore.createDeleteRequest(resolver, uris).getIntentSender();
        }
        for (MediaItem item : items) {
            resolver.delete(item.uri, null, null);
        }
        return null;
    }

    public void onDeleteResult(int resultCode) {
        intentSender.setValue(null);
        if (resultCode == Activity.RESULT_OK) {
            List<MediaItem> remaining = new ArrayList<>(media.getValue() != null ? media.getValue() : App.mediaList);
            for (MediaItem item : pending) {
                remaining.remove(item);
                itemToDelete.setValue(item);
            }
            itemToDelete.setValue(null);
            media.setValue(remaining);
        }
        pending = new ArrayList<>();
    }

    /**
     * What a new media store item is written with.
     */
    public interface Content {
        void writeTo(OutputStream out) throws IOException;
    }

    /**
     * Adds a new item to a media store collection and writes it; from Android 10 it stays pending
     * (hidden) until written. Its uri, or null when it could not be written.
     */
    public static Uri saveNew(ContentResolver resolver, Uri collection, ContentValues values, Content content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }
        Uri uri = resolver.insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            content.writeTo(out);
        } catch (IOException e) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        }
        return uri;
    }
}
