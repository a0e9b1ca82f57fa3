package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import hb.h_2;

public final class ViewModelExtrasProvider extends h_2 implements gb.a_2 {
    // extrasProducer is accepted but not used; the activity's default extras are always returned
    public ViewModelExtrasProvider(gb.a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        // Extras come from the activity to match the activity-scoped store. Throws if the fragment
        // is detached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public final Fragment fragment;
}
