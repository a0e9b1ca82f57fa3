package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import hb.h_2;

import intrinsics.NullChecks;

public final class ViewModelFactoryProvider extends h_2 implements gb.a_2 {

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object b() {
        // Uses the activity's factory to match the activity store. Throws when the fragment is not
        // attached.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }

    public final Fragment fragment;

  public final Fragment $this_activityViewModels;

  @Override
  public ViewModelProvider.Factory invoke() {
    // The activity's default factory pairs with the activity store and extras. The null check
    // fails fast rather than passing null on.
    final ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    NullChecks.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }
}
