package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import hb.h_2;

import intrinsics.NullChecks;

/**
 * Returns the activity's store, so view models are shared across its fragments. Throws if the
 * fragment is detached.
 */
public final class ViewModelStoreProvider extends h_2 implements gb.a_2 {
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object b() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        return store;
    }

    public final Fragment fragment;

  public final Fragment $this_activityViewModels;

  @Override
  public ViewModelStore invoke() {
    // Uses the activity's store, not the fragment's, so the view model outlives this fragment.
    // Throws if the fragment is detached.
    final ViewModelStore store = this.$this_activityViewModels.requireActivity().getViewModelStore();
    NullChecks.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
    return store;
  }
}
