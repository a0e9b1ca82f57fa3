package oss.gallerynew.android.ui.edit;

import androidx.lifecycle.Observer;

import gb.l_2;

import hb.f_2;

/**
 * Adapts a function to LiveData's Observer. Equality and hash follow the wrapped function, so two
 * wrappers of one function compare equal.
 */
public final class ObserverCallback implements Observer, f_2 {
    public final l_2 function;

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof f_2 ? x1.a_2.a(function, ((f_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ObserverCallback(l_2 function) {
        this.function = function;
    }

    @Override
    public final xa.a_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.a(p0);
    }
}
