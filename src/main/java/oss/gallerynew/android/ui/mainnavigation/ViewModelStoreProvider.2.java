package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import runtime.Lambda;

import functions.Function0;

import intrinsics.NullChecks;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
  public final Fragment $this_activityViewModels;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.$this_activityViewModels = fragment;
  }

  @Override
  public ViewModelStore invoke() {
    // Uses the activity's store, not the fragment's, so the view model outlives this fragment.
    // Throws if the fragment is detached.
    final ViewModelStore store = this.$this_activityViewModels.requireActivity().getViewModelStore();
    NullChecks.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
    return store;
  }
}
