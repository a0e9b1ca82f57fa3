package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    // extrasProducer is accepted but not used; the activity's default extras are always returned
    public ViewModelExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Extras come from the activity to match the activity-scoped store. Throws if the fragment
        // is detached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public final Fragment fragment;
}
