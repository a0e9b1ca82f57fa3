package oss.gallerynew.android.ui.mainnavigation;

/**
 * The Favorites tab's selection mode (its action bar with remove and share), as Library's.
 */
public final class FavoritesSelectionObserver extends SelectionObserver {
    public FavoritesSelectionObserver(FavoritesFragment fragment) {
        super(fragment, fragment.selectionTracker, fragment.actionModeCallback);
    }
}
