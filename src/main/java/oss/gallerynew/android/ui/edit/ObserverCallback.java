/*
 * Adapts a one-argument function to a LiveData Observer: onChanged hands each value straight to
 * the function. Equality and hashing follow the wrapped function, so two wrappers around the same
 * function compare equal and hash alike.
 */
package oss.gallerynew.android.ui.edit;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverCallback implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        // Anything that is not both an Observer and a FunctionAdapter is unequal, however its
        // delegate compares.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ObserverCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
