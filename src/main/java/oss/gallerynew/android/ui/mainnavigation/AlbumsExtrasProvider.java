/*
 * Returns the hosting activity's default view-model creation extras when AlbumsFragment's
 * ViewModelLazy first resolves; requireActivity throws IllegalStateException if the fragment is
 * not attached.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AlbumsExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public AlbumsExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
