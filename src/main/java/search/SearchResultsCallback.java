/*
 * Invoked with each new result list, which it hands whole to the grid's adapter, replacing what it
 * showed.
 */
package search;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import media.MediaItem;
import oss.gallerynew.android.ui.mainnavigation.SearchFragment;

import adapters.FavoritesAdapter;

/**
 * Shows the search's results in the grid.
 */
public final class SearchResultsCallback implements Function1<List<MediaItem>, Unit> {
    public final SearchFragment fragment;

    public SearchResultsCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The adapter held by the fragment is cast to FavoritesAdapter, so that field must hold one.
     */
    @Override
    public Unit invoke(List<MediaItem> results) {
        ((FavoritesAdapter) fragment.adapterLazy.getValue()).submitList(results);
        return Unit.INSTANCE;
    }
}
