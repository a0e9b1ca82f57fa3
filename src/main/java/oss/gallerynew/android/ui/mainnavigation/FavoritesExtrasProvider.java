package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

import core.LazyValue;

import viewmodelextras.ViewModelExtras;

/**
 * An owner without a default factory yields EmptyExtras, so the factory then receives no default
 * creation arguments.
 */
public final class FavoritesExtrasProvider extends BaseLambda implements NoArgFunction {
    public final LazyValue ownerLazy;

    public Object invoke() {
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : ViewModelExtras.EmptyExtras.INSTANCE;
    }

    public FavoritesExtrasProvider(NoArgFunction extrasProducer, LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
