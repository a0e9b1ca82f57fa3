/*
 * On each timeline change of the preview player, reads the player's duration and pushes it into
 * PlaybackViewModel. TrimRangeListener reads that duration to turn drag fractions into times.
 */
package videoedit;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import oss.gallerynew.android.ui.edit.VideoEditActivity;

import viewmodels.PlaybackViewModel;

/**
 * Tells PlaybackViewModel the length of each file the preview player loads, once it knows it.
 */
public final class PlayerEventListener implements Player.Listener {
    public final VideoEditActivity activity;

    public PlayerEventListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        long duration = activity.getPlayer().getDuration();
        // A timeline can change before the length is known; C.TIME_UNSET is skipped, so duration
        // keeps its last real value.
        if (duration != C.TIME_UNSET) {
            ((PlaybackViewModel) activity.playbackViewModel.getValue()).duration.setValue(duration);
        }
    }
}
