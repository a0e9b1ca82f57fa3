/*
 * Supplies creation extras for FavoritesFragment's view model from the lazily resolved store
 * owner: its default extras when it also offers a default factory, otherwise the empty extras.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class FavoritesExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
        // With the owner FavoritesFragment sets up, the fragment itself, the first branch applies,
        // because Fragment implements HasDefaultViewModelProviderFactory.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    public FavoritesExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
