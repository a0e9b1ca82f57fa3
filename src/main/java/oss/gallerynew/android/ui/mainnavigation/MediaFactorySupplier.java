package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import hb.h_2;

/**
 * Creation-extras producer for the media ViewModelLazy. It is called on first access.
 */
public final class MediaFactorySupplier extends h_2 implements gb.a_2 {
   public final Fragment fragment;

   public MediaFactorySupplier(gb.a_2 function, Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * Extras come from fragment.m1(), not from this fragment.
    */
   @Override
   public Object b() {
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
