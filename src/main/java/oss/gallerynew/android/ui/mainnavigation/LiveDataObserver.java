/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each changed value
 * straight to the function. Equality and the hash code both come from the wrapped function, so two
 * adapters around the same function count as the same observer.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    @Override
    public final boolean equals(Object o) {
        // Equal only to objects that are both an Observer and a FunctionAdapter.
        if(!(o instanceof Observer) || !(o instanceof FunctionAdapter)) return false;
        return Intrinsics.areEqual(this.function, ((FunctionAdapter) o).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also compares only the function; a null function makes this throw.
        return this.function.hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }
}
