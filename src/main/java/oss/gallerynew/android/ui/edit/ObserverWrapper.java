/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so VideoEditActivity can
 * register its state, history, trim and duration handlers. Each value passed to onChanged goes
 * straight to the wrapped function.
 */
package oss.gallerynew.android.ui.edit;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class ObserverWrapper implements Observer, FunctionAdapter {

	public final Function1 function;

	/**
	 * Equality compares the wrapped function with the other side's getFunctionDelegate() through Intrinsics.areEqual. hashCode
	 * likewise comes from the function alone.
	 */
	@Override
	public final boolean equals(Object other) {
		return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate()) : false;
	}

	@Override
	public final int hashCode() {
		return this.function.hashCode();
	}

	/**
	 * The function is stored as given and not checked. A null would fail only when onChanged or
	 * hashCode first uses it.
	 */
	public ObserverWrapper(Function1 function) {
		this.function = function;
	}

	@Override
	public final Function<?> getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final void onChanged(Object value) {
		// The function's return value is discarded.
		this.function.invoke(value);
	}
}
