/*
 * Supplies CreationExtras to the AlbumsViewModel lazy in LibraryFragment, taken from the hosting
 * activity when invoked, so the view model is created against the activity's defaults rather than
 * the fragment's.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LibraryExtrasSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public LibraryExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Extras come from fragment.requireActivity(), not from this fragment.
    */
   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
