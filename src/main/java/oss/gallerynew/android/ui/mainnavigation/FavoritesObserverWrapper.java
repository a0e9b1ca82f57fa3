package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import functions.OneArgFunction;

import functionsupport.FunctionDelegateOwner;

import checks.NullChecks;

import core.FunctionBase;

/**
 * Adapts a one-argument function to Observer. Equality and hash follow the wrapped function, so
 * two wrappers of the same function count as one observer.
 */
public final class FavoritesObserverWrapper implements Observer, FunctionDelegateOwner {
    public final OneArgFunction function;

    public FavoritesObserverWrapper(OneArgFunction function) {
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
