/*
 * One callback class serves both launchers, told apart by the request number given at
 * construction.
 */
package pager;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;

import java.io.IOException;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;

/**
 * Answers to what the pager asked of others: 0 the media store's delete request, 1 the cropper
 * the wallpaper waits for: its cropped picture becomes the wallpaper.
 */
public final class PagerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GalleryPagerActivity activity;
    public final int request;

    public PagerResultCallback(GalleryPagerActivity activity, int request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (request) {
            case 0:
                // Only the result code is passed on; the view model decides what a granted or
                // refused delete means.
                activity.getViewModel().onDeleteResult(result.getResultCode());
                break;
            case 1:
                CropImageView.CropResult crop = new CropImageContract().parseResult(result.getResultCode(), result.getData());
                // A crop that failed or was cancelled, or one with no wallpaper waiting, sets
                // nothing.
                if (crop.isSuccessful() && activity.pendingWallpaper != null) {
                    try {
                        activity.pendingWallpaper.run(activity, crop.getUriContent());
                    } catch (IOException e) {
                        // A failure to set the wallpaper shows a short message and is not
                        // rethrown.
                        Toast.makeText(activity, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                // Cleared after every crop result, so a later crop never applies an old wallpaper
                // request.
                activity.pendingWallpaper = null;
                break;
        }
    }
}
