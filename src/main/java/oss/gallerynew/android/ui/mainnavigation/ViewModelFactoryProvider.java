package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import hb.h_2;

public final class ViewModelFactoryProvider extends h_2 implements gb.a_2 {

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        // Uses the activity's factory to match the activity store. Throws when the fragment is not
        // attached.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }

    public final Fragment fragment;

}
