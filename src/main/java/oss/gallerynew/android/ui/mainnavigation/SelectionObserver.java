package oss.gallerynew.android.ui.mainnavigation;

import android.view.ActionMode;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.selection.SelectionTracker;

import oss.gallerynew.android.main.App;

/**
 * Opens a tab's selection mode (the Library's action bar with delete, favorite and share; the
 * Favorites' through FavoritesSelectionObserver) when the first item is selected, and closes it
 * when the last one is deselected.
 */
public class SelectionObserver extends SelectionTracker.SelectionObserver<String> {
    public final Fragment fragment;
    public final SelectionTracker<String> tracker;
    public final ActionMode.Callback actionModeCallback;

    public SelectionObserver(LibraryFragment fragment) {
        this(fragment, fragment.selectionTracker, fragment.actionModeCallback);
    }

    protected SelectionObserver(Fragment fragment, SelectionTracker<String> tracker, ActionMode.Callback actionModeCallback) {
        this.fragment = fragment;
        this.tracker = tracker;
        this.actionModeCallback = actionModeCallback;
    }

    @Override
    public void onSelectionChanged() {
        boolean selected = tracker.hasSelection();
        if (selected && App.actionMode == null) {
            App.actionMode = fragment.requireActivity().startActionMode(actionModeCallback);
        } else if (!selected && App.actionMode != null) {
            App.actionMode.finish();
        }
    }
}
