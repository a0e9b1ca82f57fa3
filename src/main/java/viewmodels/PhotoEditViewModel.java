package viewmodels;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import viewmodels.MediaViewModel;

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
     */
    public void save(Bitmap bitmap) {
        new Thread(() -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Edited_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            result.postValue(MediaViewModel.saveNew(getApplication().getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, out -> {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                            throw new IOException("The photo could not be encoded");
                        }
                    }));
        }).start();
    }
}
