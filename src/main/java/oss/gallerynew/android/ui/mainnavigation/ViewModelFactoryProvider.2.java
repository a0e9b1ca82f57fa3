package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import runtime.Lambda;

import functions.Function0;

import intrinsics.NullChecks;

public final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
  public final Fragment $this_activityViewModels;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.$this_activityViewModels = fragment;
  }

  @Override
  public ViewModelProvider.Factory invoke() {
    // The activity's default factory pairs with the activity store and extras. The null check
    // fails fast rather than passing null on.
    final ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    NullChecks.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }
}
