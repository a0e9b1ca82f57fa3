package videoedit;

import oss.gallerynew.android.ui.edit.VideoEditActivity;
import oss.gallerynew.android.ui.edit.video.RangeView;

import viewmodels.PlaybackViewModel;
import viewmodels.VideoEditViewModel;

/**
 * Turns the range dragged on the trim panel into times of the playing file: trimState gets them,
 * and the player shows the new start.
 */
public final class TrimRangeListener implements RangeView.OnRangeChangeListener {
    public final VideoEditActivity activity;

    public TrimRangeListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeChanged(float start, float end) {
        Long duration = ((PlaybackViewModel) activity.playbackViewModel.getValue()).duration.getValue();
        if (duration != null) {
            long startMs = (long) (start * duration);
            activity.getEditViewModel().trimState.setValue(new VideoEditViewModel.TrimState(startMs, (long) (end * duration)));
            activity.getPlayer().seekTo(startMs);
        }
    }
}
