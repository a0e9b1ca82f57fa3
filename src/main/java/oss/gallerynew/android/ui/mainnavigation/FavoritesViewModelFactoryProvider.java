/*
 * Picks the factory for FavoritesFragment's view model: the lazily resolved owner's default
 * factory when the owner offers one and it is non-null, otherwise the fragment's own default
 * factory.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class FavoritesViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
        // A store owner that lacks HasDefaultViewModelProviderFactory, or whose factory is null,
        // falls through to the fragment below.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // With the fragment itself as owner, as FavoritesFragment sets it up, the first branch
        // already returns the fragment's factory, so this fallback would give the same source.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public FavoritesViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }
}
