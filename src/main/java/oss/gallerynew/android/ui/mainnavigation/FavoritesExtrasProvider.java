package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

import core.LazyValue;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * An owner without a default factory yields EmptyExtras, so the factory then receives no default
 * creation arguments.
 */
public final class FavoritesExtrasProvider extends BaseLambda implements NoArgFunction {
    public final LazyValue ownerLazy;

    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    public FavoritesExtrasProvider(NoArgFunction extrasProducer, LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
