package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import hb.h_2;

/**
 * Store producer for the favorites ViewModelLazy. It is called on first access, not at
 * construction.
 */
public final class FavoritesStoreSupplier extends h_2 implements gb.a_2 {
   public final Fragment fragment;

   public FavoritesStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * The store is taken from fragment.m1(), shared with the albums and media view models.
    */
   @Override
   public Object b() {
      ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
      return viewModelStore;
   }
}
