package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import functions.NoArgFunction;

import functionsupport.BaseLambda;

import checks.NullChecks;

/**
 * Uses the activity's default factory, so the factory matches the activity-scoped store and
 * extras.
 */
public final class AlbumsViewModelFactoryProvider extends BaseLambda implements NoArgFunction {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity() throws if the fragment is not attached. A null factory fails the check
        // below.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        NullChecks.checkNotNullValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public AlbumsViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
