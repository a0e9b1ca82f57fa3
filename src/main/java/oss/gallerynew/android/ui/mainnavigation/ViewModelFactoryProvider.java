/*
 * Supplies the host activity's default ViewModelProvider.Factory when invoked, so view models
 * requested through it are built by the activity's factory. requireActivity throws if the fragment
 * is detached, and the null check fails fast naming the expression.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

  public final Fragment fragment;

  @Override
  public ViewModelProvider.Factory invoke() {
    final ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
    return factory;
  }
}
