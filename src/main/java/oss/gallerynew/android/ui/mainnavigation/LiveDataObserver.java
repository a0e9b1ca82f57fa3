package oss.gallerynew.android.ui.mainnavigation;

import androidx.lifecycle.Observer;

import gb.l_2;

import hb.f_2;

/**
 * Equality and hash follow the wrapped function, so two wrappers around the same function count as
 * the same observer.
 */
public final class LiveDataObserver implements Observer, f_2 {

    public final l_2 function;

    @Override
    public final boolean equals(Object o) {
        // Equal only to objects that are both an Observer and an f_2.
        if(!(o instanceof Observer) || !(o instanceof f_2)) return false;
        return x1.a_2.a(this.function, ((f_2)o).a());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final xa.a_2<?> a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.a(obj);
    }

    public LiveDataObserver(l_2 function) {
        this.function = function;
    }
}
