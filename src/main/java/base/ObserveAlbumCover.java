package base;

import gb.l_2;

import kotlin.Unit;

import media.MediaItem;
import oss.gallerynew.android.ui.mainnavigation.ForYouFragment;

/**
 * Plays the For You tab's video (AlbumsViewModel.albumCover) in its player.
 */
public final class ObserveAlbumCover implements l_2<MediaItem, Unit> {
    public final ForYouFragment fragment;

    public ObserveAlbumCover(ForYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit a(MediaItem item) {
        fragment.mediaItem = item;
        fragment.preparePlayer();
        return Unit.INSTANCE;
    }
}
