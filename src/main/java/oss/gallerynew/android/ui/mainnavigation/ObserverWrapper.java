/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: each changed value is passed to
 * the wrapped function, which is also reported as the function delegate.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

public final class ObserverWrapper implements Observer, FunctionAdapter {

  public final Function1 function;

  public ObserverWrapper(Function1 function) {
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final void onChanged(Object value) {
    function.invoke(value);
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality and hashCode both come from the wrapped function alone, so two wrappers around the
    // same function compare equal and hash alike.
    return (obj instanceof Observer && obj instanceof FunctionAdapter)
        ? Intrinsics.areEqual(function, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
  }

  @Override
  public final int hashCode() {
    return this.function.hashCode();
  }
}
