/*
 * Records each emitted item in the fragment's mediaItem field and then asks the fragment to
 * prepare its player. The field is set first, so it already holds the new item when preparePlayer
 * runs.
 */
package navigation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import media.MediaItem;
import oss.gallerynew.android.ui.mainnavigation.ForYouFragment;

/**
 * Plays the For You tab's video (AlbumsViewModel.currentItem) in its player.
 */
public final class ObserveCurrentVideo implements Function1<MediaItem, Unit> {
    public final ForYouFragment fragment;

    public ObserveCurrentVideo(ForYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MediaItem item) {
        fragment.mediaItem = item;
        fragment.preparePlayer();
        return Unit.INSTANCE;
    }
}
