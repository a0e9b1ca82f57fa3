/*
 * Reacts to every check change in the ratio toggle group by setting or clearing the fixed ratio of
 * the crop view. The crop view is read from the editor activity's binding on each call.
 */
package videoedit;

import android.view.View;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButtonToggleGroup;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.edit.VideoEditActivity;

/**
 * Fixes the crop panel's ratio to the checked button's (1:1, 16:9, 2:3, 4:5, 9:16); with none
 * checked, the crop is free.
 */
public final class AspectRatioListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final VideoEditActivity activity;

    public AspectRatioListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        CropImageView cropFrame = activity.getBinding().layoutCropVideo.cropFrame;
        // Each ratio branch fires only on a check, never on an uncheck, so unchecking a ratio
        // button falls through to the final test.
        if (checkedId == R.id.btn1_1 && isChecked) {
            cropFrame.setAspectRatio(1, 1);
        } else if (checkedId == R.id.btn16_9 && isChecked) {
            cropFrame.setAspectRatio(16, 9);
        } else if (checkedId == R.id.btn2_3 && isChecked) {
            cropFrame.setAspectRatio(2, 3);
        } else if (checkedId == R.id.btn4_5 && isChecked) {
            cropFrame.setAspectRatio(4, 5);
        } else if (checkedId == R.id.btn9_16 && isChecked) {
            cropFrame.setAspectRatio(9, 16);
        } else if (group.getCheckedButtonId() == View.NO_ID) {
            cropFrame.clearAspectRatio();
        }
    }
}
