package databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding of the video player screen (layout activity_video_player); VideoPlayerActivity looks
 * the view up.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PlayerView playerView;

    public ActivityVideoPlayerBinding(RelativeLayout root, PlayerView playerView) {
        this.root = root;
        this.playerView = playerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
