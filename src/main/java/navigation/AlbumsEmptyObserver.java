/*
 * Receives whether the albums have no media and shows the empty-state root when the value is true,
 * or sets it to GONE when false. It returns Unit because it implements Kotlin's Function1.
 */
package navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import oss.gallerynew.android.ui.mainnavigation.AlbumsFragment;

/**
 * Shows the Albums tab's empty state while there are no media.
 */
public final class AlbumsEmptyObserver implements Function1<Boolean, Unit> {
    public final AlbumsFragment fragment;

    public AlbumsEmptyObserver(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean empty) {
        // A null value would throw on unboxing.
        fragment.binding.emptyState.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
