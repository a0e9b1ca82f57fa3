package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

/**
 * Creation extras come from the activity, matching the activity store that holds AlbumsViewModel.
 */
public final class AlbumsExtrasProvider extends BaseLambda implements NoArgFunction {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity() throws if the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public AlbumsExtrasProvider(NoArgFunction extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
