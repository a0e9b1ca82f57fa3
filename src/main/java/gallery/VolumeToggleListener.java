package gallery;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import oss.gallerynew.android.R;

/**
 * The volume button of a screen that plays in its playerView: mutes the player, or gives it its
 * sound back, and shows which on the button.
 */
public final class VolumeToggleListener implements View.OnClickListener {
    public final Activity activity;
    public final ImageButton button;

    public VolumeToggleListener(Activity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        toggle(((PlayerView) activity.findViewById(R.id.playerView)).getPlayer(), button);
    }

    public static void toggle(Player player, ImageButton button) {
        boolean muted = player.getVolume() == 0f;
        player.setVolume(muted ? 1f : 0f);
        button.setImageResource(muted ? R.drawable.ic_volume_on : R.drawable.ic_volume_off);
    }
}
