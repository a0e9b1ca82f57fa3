/*
 * Supplies the activity's ViewModelStore to the VideoEditViewModel lazy in VideoEditActivity. The
 * store is fetched on each invoke(), not captured when the provider is built.
 */
package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelStore invoke() {
		return this.activity.getViewModelStore();
	}

	public StoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
