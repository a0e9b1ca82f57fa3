/*
 * Supplies CreationExtras to the FavoritesViewModel lazy in LibraryFragment, read from the hosting
 * activity when invoked, so the view model is created with the activity's default extras.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FavoritesExtrasSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public FavoritesExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Extras come from fragment.requireActivity(), the same as the other two lazies.
    */
   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
