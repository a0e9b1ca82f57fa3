package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import hb.h_2;

/**
 * Store producer for the albums ViewModelLazy. It is called on first access, not at construction.
 */
public final class LibraryStoreSupplier extends h_2 implements gb.a_2 {
   public final Fragment fragment;

   public LibraryStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * The store comes from fragment.m1(), the same call used by the media and favorites suppliers.
    */
   @Override
   public Object b() {
      ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
      return viewModelStore;
   }
}
