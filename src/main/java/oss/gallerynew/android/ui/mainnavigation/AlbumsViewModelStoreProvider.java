/*
 * Gives ViewModelLazy the hosting activity's ViewModelStore, so AlbumsViewModel outlives this
 * fragment's views and is shared with anything asking that activity's store for the same class;
 * requireActivity throws if the fragment is detached.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public AlbumsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
