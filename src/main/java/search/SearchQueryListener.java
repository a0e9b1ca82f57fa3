package search;

import androidx.appcompat.widget.SearchView;

import oss.gallerynew.android.ui.mainnavigation.SearchFragment;

/**
 * The search field's text: each change searches again. Submitting adds no search of its own (the
 * text was searched as it was typed); the field then puts the keyboard away.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.getViewModel().search(newText);
        return true;
    }
}
