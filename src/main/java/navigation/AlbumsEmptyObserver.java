package navigation;

import android.view.View;

import functions.OneArgFunction;
import kotlin.Unit;
import oss.gallerynew.android.ui.mainnavigation.AlbumsFragment;

/**
 * Shows the Albums tab's empty state while there are no media.
 */
public final class AlbumsEmptyObserver implements OneArgFunction<Boolean, Unit> {
    public final AlbumsFragment fragment;

    public AlbumsEmptyObserver(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean empty) {
        fragment.binding.emptyState.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
