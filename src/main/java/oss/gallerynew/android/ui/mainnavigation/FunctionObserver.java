package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import gb.l_2;

import hb.f_2;

/**
 * Wraps a gb.l_2 function as a LiveData Observer. Each value passed to onChanged is forwarded to
 * the function's a(value).
 */
public final class FunctionObserver implements Observer, f_2 {
   public final l_2 function;

   public FunctionObserver(l_2 function) {
      this.function = function;
   }

   /**
    * Equality is decided on the wrapped functions, not the wrappers. hashCode uses the same
    * function, so the two stay consistent.
    */
   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof Observer && obj instanceof f_2)) {
         return false;
      } else {
         return x1.a_2.a(this.function, ((f_2) obj).a());
      }
   }

   @Override
   public final xa.a_2<?> a() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.a(value);
   }
}
