package oss.gallerynew.android.ui.mainnavigation;

import androidx.recyclerview.selection.SelectionTracker;

import oss.gallerynew.android.main.App;

/**
 * Opens the Favorites tab's selection mode (its action bar with remove and share) when the
 * first item is selected, and closes it when the last one is deselected.
 */
public final class FavoritesSelectionObserver extends SelectionTracker.SelectionObserver<String> {
    public final FavoritesFragment fragment;

    public FavoritesSelectionObserver(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        boolean selected = fragment.selectionTracker.hasSelection();
        if (selected && App.actionMode == null) {
            App.actionMode = fragment.requireActivity().startActionMode(fragment.actionModeCallback);
        } else if (!selected && App.actionMode != null) {
            App.actionMode.finish();
        }
    }
}
