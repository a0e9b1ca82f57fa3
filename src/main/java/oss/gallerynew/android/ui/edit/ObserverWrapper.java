package oss.gallerynew.android.ui.edit;

import androidx.lifecycle.Observer;

import gb.l_2;

import hb.f_2;

import x1.a_2;

/**
 * Adapts a function to LiveData's Observer. Each value reaches onChanged and is passed straight to
 * the function.
 */
public final class ObserverWrapper implements Observer, f_2 {

	public final l_2 function;

	/**
	 * Equality compares the wrapped function with the other side's a() through a_2.a. hashCode
	 * likewise comes from the function alone.
	 */
	@Override
	public final boolean equals(Object other) {
		return other instanceof Observer && other instanceof f_2 ? a_2.a(this.function, ((f_2) other).a()) : false;
	}

	@Override
	public final int hashCode() {
		return this.function.hashCode();
	}

	public ObserverWrapper(l_2 function) {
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
