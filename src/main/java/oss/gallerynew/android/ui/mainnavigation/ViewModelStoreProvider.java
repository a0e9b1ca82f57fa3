/*
 * Returns the host activity's ViewModelStore when invoked, so a view model requested through it is
 * kept in the activity's store rather than the fragment's. requireActivity throws when the
 * fragment is not attached.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

  public final Fragment fragment;

  @Override
  public ViewModelStore invoke() {
    final ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
    return store;
  }
}
