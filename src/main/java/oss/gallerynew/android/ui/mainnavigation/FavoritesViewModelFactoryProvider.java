package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

import checks.NullChecks;

import core.LazyValue;

/**
 * Prefers the owner's default factory. It falls back to the fragment's factory when the owner has
 * none or returns null.
 */
public final class FavoritesViewModelFactoryProvider extends BaseLambda implements NoArgFunction {
    public final Fragment fragment;
    public final LazyValue ownerLazy;

    public Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // With this fragment as the owner, both paths ask the same fragment. A null result fails
        // the check below.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        NullChecks.checkNotNullValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public FavoritesViewModelFactoryProvider(Fragment fragment, LazyValue ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }
}
