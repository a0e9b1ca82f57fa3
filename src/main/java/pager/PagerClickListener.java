/*
 * Each button gets its own listener with an action number. A tap reads the activity's currentMedia
 * at that moment, so actions 1, 2, 3 and 5 do nothing while no item is shown, and an unknown
 * number does nothing at all.
 */
package pager;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import java.util.Collections;

import dialogs.MediaMenuSheet;
import gallery.VolumeToggleListener;
import media.MediaItem;
import oss.gallerynew.android.ui.edit.PhotoEditActivity;
import oss.gallerynew.android.ui.edit.VideoEditActivity;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;
import sharing.MediaActions;

/**
 * The pager's buttons; the action picks what a tap does to the shown item: 0 closes the pager,
 * 1 marks or unmarks it favorite, 2 shares it, 3 deletes it, 4 opens the menu, 5 edits it, 6 (a
 * video page's button) turns the pager's sound on or off.
 */
public final class PagerClickListener implements View.OnClickListener {
    public final GalleryPagerActivity activity;
    public final int action;

    public PagerClickListener(GalleryPagerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        MediaItem mediaItem = activity.currentMedia;
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                if (mediaItem != null) {
                    // Marked or not is judged from favoriteIds, which FavoritesObserver keeps in
                    // step with the table, so the same button adds and removes.
                    if (activity.favoriteIds.contains(mediaItem.id)) {
                        activity.getFavoritesViewModel().deleteFavorite(mediaItem);
                    } else {
                        activity.getFavoritesViewModel().addFavorite(mediaItem);
                    }
                }
                break;
            case 2:
                if (mediaItem != null) {
                    MediaActions.share(activity, Collections.singletonList(mediaItem));
                }
                break;
            case 3:
                if (mediaItem != null) {
                    // Deletion is left to the pager's view model; this listener does not change
                    // the page itself.
                    activity.getViewModel().delete(mediaItem);
                }
                break;
            case 4:
                new MediaMenuSheet().show(activity.getSupportFragmentManager(), "menu");
                break;
            case 5:
                if (mediaItem != null) {
                    // Videos go to the video editor and everything else to the photo editor, each
                    // given the item under MediaKey.
                    Class<?> editor = mediaItem.isVideo() ? VideoEditActivity.class : PhotoEditActivity.class;
                    activity.startActivity(new Intent(activity, editor).putExtra("MediaKey", mediaItem));
                }
                break;
            case 6:
                // The tapped view must be an ImageButton, since it is cast to one and handed over
                // with the player.
                VolumeToggleListener.toggle(activity.getPlayer(), (ImageButton) view);
                break;
        }
    }
}
