/*
 * Supplies the ViewModelProvider factory for the MediaViewModel lazy in LibraryFragment, taken
 * from the hosting activity so the view model is built by that activity's default factory.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MediaFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public MediaFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * The factory comes from fragment.requireActivity(), shared with the other two lazies.
    */
   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
