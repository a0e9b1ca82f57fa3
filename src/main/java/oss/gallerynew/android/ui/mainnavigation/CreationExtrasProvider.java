package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda<Object> implements Function0<Object> {
  public final Fragment fragment;

  // The extras producer is not used; the activity's default extras are always returned.
  public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    // Extras come from the activity to match the activity-scoped store. requireActivity() throws
    // when the fragment is detached.
    return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
  }
}
