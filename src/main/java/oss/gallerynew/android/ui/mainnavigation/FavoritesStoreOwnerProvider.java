package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

/**
 * The cast throws ClassCastException if the provider returns something other than a
 * ViewModelStoreOwner. A Fragment is one.
 */
public final class FavoritesStoreOwnerProvider extends BaseLambda implements NoArgFunction {
    public final NoArgFunction ownerProvider;

    public Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }

    public FavoritesStoreOwnerProvider(NoArgFunction ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
