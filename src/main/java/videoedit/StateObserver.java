package videoedit;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.MediaItem;

import databinding.ActivityVideoEditBinding;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.Unit;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.edit.VideoEditActivity;

import viewmodels.VideoEditViewModel.EditState;

/**
 * Shows the editor's work: the processing overlay while ffmpeg runs, then the new file in the
 * player, the picture in the crop panel, or a message for a save or a failure.
 */
public final class StateObserver implements Function1<EditState, Unit> {
    public final VideoEditActivity activity;

    public StateObserver(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(EditState state) {
        ActivityVideoEditBinding binding = activity.getBinding();
        binding.layoutProcessing.rootView.setVisibility(state.status == EditState.RUNNING ? View.VISIBLE : View.GONE);
        if (state.status == EditState.DONE) {
            activity.prepareMediaSource(MediaItem.fromUri(Uri.fromFile(new File(state.path))));
        } else if (state.status == EditState.FRAME) {
            binding.layoutCropVideo.cropFrame.setImageBitmap(BitmapFactory.decodeFile(state.path));
        } else if (state.status == EditState.SAVED) {
            Toast.makeText(activity, R.string.video_saved, Toast.LENGTH_SHORT).show();
        } else if (state.status == EditState.FAILED) {
            Toast.makeText(activity, R.string.video_edit_failed, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
