package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for another app's work on a media item.
 */
public final class IntentFactory {
    /**
     * Asks an image cropper to show the photo for the user to confirm, with read access to it;
     * scale lets the cropper fit it to the screen.
     */
    public static Intent create(Context context, Uri uri, boolean scale) {
        return new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, context.getContentResolver().getType(uri))
                .putExtra("crop", "true")
                .putExtra("scale", scale)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
