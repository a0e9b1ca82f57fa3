package pager;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;

/**
 * Answers to what the pager asked of others: 0 the media store's delete request, 1 the cropper
 * the wallpaper waits for.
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
                activity.getViewModel().onDeleteResult(result.getResultCode());
                break;
            case 1:
                if (result.getResultCode() == Activity.RESULT_OK && activity.pendingShareListener != null && activity.currentMedia != null) {
                    try {
                        activity.pendingShareListener.run(activity, activity.currentMedia.uri);
                    } catch (IOException e) {
                        Toast.makeText(activity, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
                    }
                }
                activity.pendingShareListener = null;
                break;
        }
    }
}
