package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

/**
 * Returns the fragment itself as the owner, which scopes the view model to this fragment.
 */
public final class FavoritesOwnerProvider extends BaseLambda implements NoArgFunction {
    public final Fragment fragment;

    public Object invoke() {
        return fragment;
    }

    public FavoritesOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
