/*
 * Supplies the ViewModelStore for the PlaybackViewModel lazy in VideoEditActivity, so that model
 * is kept in the store that invoke() reads from the held activity.
 */
package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SecondaryStoreProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelStore invoke() {
		return this.activity.getViewModelStore();
	}

	public SecondaryStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
