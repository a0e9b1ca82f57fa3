package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

import core.LazyValue;

/**
 * Store for the favorites view model. The owner is resolved through ownerLazy, which the extras
 * and factory providers share.
 */
public final class FavoritesViewModelStoreProvider extends BaseLambda implements NoArgFunction {
    public final LazyValue ownerLazy;

    public Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }

    public FavoritesViewModelStoreProvider(LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
