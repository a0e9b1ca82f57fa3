/*
 * Wraps a Kotlin Function1 as a LiveData Observer that forwards each changed value to the
 * function. Equality and hashCode depend only on the wrapped function, so LiveData treats two
 * wrappers of one function as one observer.
 */
package oss.gallerynew.android.ui.gallery;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import java.util.Objects;

import kotlin.Function;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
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

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        // Equal to any observer adapter whose delegate equals this function, whatever its class;
        // hashCode follows the same function.
        if (other instanceof Observer && other instanceof FunctionAdapter && Objects.equals(this.function, ((FunctionAdapter) other).getFunctionDelegate())) {
            equal = true;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
