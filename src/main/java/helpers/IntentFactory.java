package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

/**
 * Intents for the app's own work on a media item.
 */
public final class IntentFactory {
    /**
     * Opens the app's cropper (the one the photo editor uses, so every device has it) over the
     * photo, for the part the user keeps; fitScreen holds the crop to the screen's shape.
     */
    public static Intent create(Context context, Uri uri, boolean fitScreen) {
        CropImageOptions options = new CropImageOptions();
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        options.fixAspectRatio = fitScreen;
        options.aspectRatioX = screen.widthPixels;
        options.aspectRatioY = screen.heightPixels;
        return new CropImageContract().createIntent(context, new CropImageContractOptions(uri, options));
    }
}
