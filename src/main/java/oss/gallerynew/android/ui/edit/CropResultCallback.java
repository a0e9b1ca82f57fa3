package oss.gallerynew.android.ui.edit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;

/**
 * The photo editor's cropLauncher's answer, the cropper's result: a cropped image replaces the
 * photo in the editor.
 */
public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PhotoEditActivity activity;

    public CropResultCallback(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        CropImageView.CropResult crop = new CropImageContract().parseResult(result.getResultCode(), result.getData());
        if (crop.isSuccessful()) {
            activity.hasChanges = true;
            // The cropped photo is the one the editor works on from here: filters, the slider and
            // the next crop start from it.
            activity.mediaItem = activity.mediaItem.withUri(crop.getUriContent());
            activity.loadImage();
        }
    }
}
