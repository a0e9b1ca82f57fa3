/*
 * Returns the ViewModelStore of the lazily resolved owner, here FavoritesFragment itself, so the
 * view model lives as long as that fragment's store and survives its view recreations.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class FavoritesViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public Object invoke() {
        return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }

    public FavoritesViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
