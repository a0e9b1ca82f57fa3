package search;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oss.gallerynew.android.ui.mainnavigation.SearchFragment;

/**
 * Shows the empty state while the search has found nothing (the state is the number found).
 */
public final class SearchStateCallback implements Function1<Integer, Unit> {
    public final SearchFragment fragment;

    public SearchStateCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer found) {
        fragment.binding.emptyState.getRoot().setVisibility(found == 0 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
