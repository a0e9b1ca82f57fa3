/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by forwarding each onChanged value
 * to it; equals and hashCode follow the wrapped function, so two wrappers of an equal function
 * count as one observer.
 */
package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class AlbumsLiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public AlbumsLiveDataObserver(Function1 function) {
        this.function = function;
    }

    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter; Intrinsics.areEqual
        // then compares the delegates null-safely.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }

    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
