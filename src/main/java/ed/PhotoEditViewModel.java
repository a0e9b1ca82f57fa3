package ed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the photo editor's result as a new image in the media store.
 */
public final class PhotoEditViewModel extends AndroidViewModel {
    /**
     * The saved image's uri, or null when saving failed.
     */
    public final MutableLiveData<Uri> result = new MutableLiveData<>();

    public PhotoEditViewModel(Application application) {
        super(application);
    }

    /**
     * Writes the bitmap as a new JPEG under Pictures, off the main thread, then posts the result.
     * From API 29 the item stays pending until it is written.
     */
    public void save(Bitmap bitmap) {
        new Thread(() -> {
            ContentResolver resolver = getApplication().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Edited_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            }
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            boolean saved = false;
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                } catch (IOException e) {
                    saved = false;
                }
            }
            if (saved && Build.VERSION.SDK_INT >= 29) {
                // Written: the store may show it now, with its real size.
                ContentValues done = new ContentValues();
                done.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, done, null, null);
            }
            result.postValue(saved ? uri : null);
        }).start();
    }
}
