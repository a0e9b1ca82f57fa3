package photoedit;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads for the photo editor.
 */
public final class PhotoLoader {
    /**
     * Shows the photo through the filter (none when null), read from its file each time: GPU
     * filters compare equal whatever their values, so no cache may answer.
     */
    public static void loadWithFilter(ImageView view, Uri uri, Transformation<Bitmap> filter) {
        RequestBuilder<Drawable> request = Glide.with(view).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        (filter == null ? request : request.transform(filter)).into(view);
    }
}
