package androidx.fragment.app;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlayer;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.mainnavigation.ForYouFragment;

/**
 * The For You tab's toolbar menu (for_you_menu), under the name the tab uses: Volume turns the
 * player's sound on or off; its icon shows whether the player is muted.
 */
public final class s0_2 implements Toolbar.OnMenuItemClickListener {
    public final ForYouFragment fragment;

    public s0_2(ForYouFragment fragment) {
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
