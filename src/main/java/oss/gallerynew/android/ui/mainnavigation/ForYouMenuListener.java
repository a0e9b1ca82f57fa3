package oss.gallerynew.android.ui.mainnavigation;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlayer;

import oss.gallerynew.android.R;

/**
 * The For You tab's toolbar menu (for_you_menu): Volume turns the player's sound on or off; its
 * icon shows whether the player is muted.
 */
public final class ForYouMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ForYouFragment fragment;

    public ForYouMenuListener(ForYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.actionVolume) {
            return false;
        }
        ExoPlayer player = fragment.getPlayer();
        player.setVolume(player.getVolume() == 0f ? 1f : 0f);
        item.setIcon(player.getVolume() == 0f ? R.drawable.ic_volume_off : R.drawable.ic_volume_on);
        return true;
    }
}
