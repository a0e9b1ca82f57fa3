/*
 * Returns the activity's ViewModelStore when invoked, so the FavoritesViewModel built through
 * GalleryPagerActivity's ViewModelLazy is kept in that activity's own store.
 */
package oss.gallerynew.android.ui.gallery;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FavoritesStoreProvider extends Lambda implements Function0 {
    public FavoritesStoreProvider(ComponentActivity receiver) {
        super(0);
        this.activity = receiver;
    }

    public final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }
}
