package navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import oss.gallerynew.android.ui.mainnavigation.ForYouFragment;

/**
 * Shows the For You tab's empty state while it has no video (AlbumsViewModel.error).
 */
public final class ObserveError implements Function1<Boolean, Unit> {
    public final ForYouFragment fragment;

    public ObserveError(ForYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean error) {
        fragment.binding.layoutNoData.getRoot().setVisibility(error ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
