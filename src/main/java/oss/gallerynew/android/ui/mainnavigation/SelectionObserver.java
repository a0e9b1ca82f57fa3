package oss.gallerynew.android.ui.mainnavigation;

import androidx.recyclerview.selection.SelectionTracker;

import oss.gallerynew.android.main.App;

/**
 * Opens the Library tab's selection mode (its action bar with delete, favorite and share) when the
 * first item is selected, and closes it when the last one is deselected.
 */
public final class SelectionObserver extends SelectionTracker.SelectionObserver<String> {
    public final LibraryFragment fragment;

    public SelectionObserver(LibraryFragment fragment) {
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
