/*
 * Returns the fragment it was built with; in FavoritesFragment this makes the fragment itself the
 * owner whose store, factory and extras back its view model.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FavoritesOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public Object invoke() {
        return fragment;
    }

    public FavoritesOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
