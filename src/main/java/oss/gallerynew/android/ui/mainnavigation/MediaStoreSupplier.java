/*
 * Supplies the MediaViewModel's ViewModelStore from the hosting activity, so it is shared at
 * activity scope; invoking before attachment throws through requireActivity().
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MediaStoreSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public MediaStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getViewModelStore();
   }
}
