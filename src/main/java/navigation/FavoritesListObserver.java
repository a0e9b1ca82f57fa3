/*
 * Hands each new favorites list to the tab's adapter, then makes the empty state follow the list's
 * size: visible for zero items, GONE otherwise.
 */
package navigation;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import media.MediaItem;
import oss.gallerynew.android.ui.mainnavigation.FavoritesFragment;

/**
 * Shows the favorites in the grid, and the empty state while there are none.
 */
public final class FavoritesListObserver implements Function1<List<MediaItem>, Unit> {
    public final FavoritesFragment fragment;

    public FavoritesListObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<MediaItem> favorites) {
        // The list is passed on unchanged; it must not be null, because isEmpty is called on it
        // next.
        fragment.getAdapter().submitList(favorites);
        fragment.binding.emptyState.getRoot().setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
