package oss.gallerynew.android.ui.mainnavigation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Factory producer for the albums ViewModelLazy. It is called on first access, not at
 * construction.
 */
public final class LibraryFactoryProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   public LibraryFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * The factory comes from fragment.requireActivity(), the same as the other two view models.
    */
   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
