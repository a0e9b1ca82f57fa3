/*
 * Adapts a Kotlin Function1 to a LiveData Observer, so LibraryFragment can pass its lambda classes
 * to observe(). Equality and hashing defer to the wrapped function, so two wrappers around the
 * same function compare equal.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Function1 as a LiveData Observer. Each value passed to onChanged is forwarded to
 * the function's invoke(value).
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public FunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final boolean equals(Object obj) {
      // Another observer that also exposes a function delegate counts as equal when its delegate
      // equals this one; areEqual accepts null on either side.
      if (!(obj instanceof Observer && obj instanceof FunctionAdapter)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
      }
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.function.hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
