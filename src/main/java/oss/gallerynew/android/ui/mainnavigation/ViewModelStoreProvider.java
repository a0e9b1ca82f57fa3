package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import hb.h_2;

/**
 * Returns the activity's store, so view models are shared across its fragments. Throws if the
 * fragment is detached.
 */
public final class ViewModelStoreProvider extends h_2 implements gb.a_2 {
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        return store;
    }

    public final Fragment fragment;
}
