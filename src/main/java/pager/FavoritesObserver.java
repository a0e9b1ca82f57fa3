/*
 * Rebuilds the pager's set of favorite ids from each new favorites list, then redraws the heart.
 */
package pager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import media.MediaItem;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;

/**
 * Keeps the pager's favorite ids, and so its heart, in step with the favorites.
 */
public final class FavoritesObserver implements Function1<List<MediaItem>, Unit> {
    public final GalleryPagerActivity activity;

    public FavoritesObserver(GalleryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<MediaItem> favorites) {
        // Clearing first drops ids unmarked on other screens, not only adds new ones.
        activity.favoriteIds.clear();
        for (MediaItem item : favorites) {
            activity.favoriteIds.add(item.id);
        }
        activity.updateFavoriteIcon();
        return Unit.INSTANCE;
    }
}
