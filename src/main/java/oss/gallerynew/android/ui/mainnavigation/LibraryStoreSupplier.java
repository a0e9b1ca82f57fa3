package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Store producer for the albums ViewModelLazy. It is called on first access, not at construction.
 */
public final class LibraryStoreSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public LibraryStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * The store comes from fragment.requireActivity(), the same call used by the media and favorites suppliers.
    */
   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getViewModelStore();
   }
}
