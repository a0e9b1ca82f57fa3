/*
 * Calls the wrapped owner provider and casts the result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one; a Fragment is one.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FavoritesStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }

    public FavoritesStoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
