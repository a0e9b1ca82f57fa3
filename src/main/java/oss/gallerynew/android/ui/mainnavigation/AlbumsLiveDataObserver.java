package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import checks.NullChecks;

import core.FunctionBase;

import functions.OneArgFunction;

import functionsupport.FunctionDelegateOwner;

/**
 * Adapts a one-argument function to LiveData's Observer. Equality and hash follow the wrapped
 * function, so two wrappers of the same function count as one observer.
 */
public final class AlbumsLiveDataObserver implements Observer, FunctionDelegateOwner {
    public final OneArgFunction function;

    public AlbumsLiveDataObserver(OneArgFunction function) {
        this.function = function;
    }

    /**
     * Any Observer that also exposes a function delegate is equal when the delegates are equal,
     * whatever its class.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateOwner)) {
            return NullChecks.areEqual(this.function, ((FunctionDelegateOwner) obj).getFunctionDelegate());
        }
        return false;
    }

    public final FunctionBase<?> getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }

    /**
     * The value is passed through unchanged, including null.
     */
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
