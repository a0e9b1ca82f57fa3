/*
 * Dispatches each editor control's click by the integer code fixed when ClickBinder wired it. Most
 * codes forward to VideoEditViewModel, while the crop and trim codes also show or hide their
 * panels in the activity's binding. The binding and view model are looked up on every click rather
 * than held.
 */
package videoedit;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.canhub.cropper.CropImageView;

import databinding.ActivityVideoEditBinding;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.edit.VideoEditActivity;

import viewmodels.VideoEditViewModel;

/**
 * The video editor's controls, by action code: 0 open the crop panel on the current picture, 1 crop
 * to the chosen rectangle, 2 close the crop panel; 3 fast motion, 4 slow motion, 5 stop motion,
 * 6 silent, 7 reverse, 8 rotate, 9 flip horizontally, 10 flip vertically; 11 undo, 12 redo,
 * 13 reset, 14 save; 15 add text (asked for in a dialog); 16 open the trim panel, 17 close it,
 * 18 trim to the chosen range.
 */
public final class EditClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;
    public final int code;

    public EditClickListener(VideoEditActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        ActivityVideoEditBinding binding = activity.getBinding();
        VideoEditViewModel viewModel = activity.getEditViewModel();
        switch (code) {
            case 0:
                binding.layoutCropVideo.rootView.setVisibility(View.VISIBLE);
                // grabFrame is asked for the frame at the player's current position. The crop
                // panel gets its picture only when the edit state later reports FRAME.
                viewModel.grabFrame(activity.getPlayer().getCurrentPosition());
                break;
            case 1:
                CropImageView cropFrame = binding.layoutCropVideo.cropFrame;
                // With no crop rectangle nothing is cropped, yet the panel is still reset below,
                // so Crop then acts like Close.
                if (cropFrame.getCropRect() != null) {
                    viewModel.crop(cropFrame.getCropRect(), cropFrame.getWholeImageRect());
                }
                activity.resetCropPreview();
                break;
            case 2:
                activity.resetCropPreview();
                break;
            // Codes 3 to 14 call the view model with no argument; their results reach the screen
            // through the view model's observed states.
            case 3:
                viewModel.fastMotion();
                break;
            case 4:
                viewModel.slowMotion();
                break;
            case 5:
                viewModel.stopMotion();
                break;
            case 6:
                viewModel.silent();
                break;
            case 7:
                viewModel.reverse();
                break;
            case 8:
                viewModel.rotate();
                break;
            case 9:
                viewModel.flipHorizontal();
                break;
            case 10:
                viewModel.flipVertical();
                break;
            case 11:
                viewModel.undo();
                break;
            case 12:
                viewModel.redo();
                break;
            case 13:
                viewModel.reset();
                break;
            case 14:
                viewModel.save();
                break;
            case 15:
                // A new EditText is made on each click and captured by the OK handler, which reads
                // it only when OK is pressed. An empty entry still reaches addText as an empty
                // string.
                EditText input = new EditText(activity);
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.video_add_text)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> viewModel.addText(input.getText().toString()))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            case 16:
                binding.layoutTrimVideo.rootView.setVisibility(View.VISIBLE);
                break;
            case 17:
                binding.layoutTrimVideo.rootView.setVisibility(View.GONE);
                break;
            case 18:
                // The panel hides as soon as trim returns, whatever the outcome; progress and
                // failure show through the edit state.
                viewModel.trim();
                binding.layoutTrimVideo.rootView.setVisibility(View.GONE);
                break;
            // Unknown codes do nothing.
            default:
                break;
        }
    }
}
