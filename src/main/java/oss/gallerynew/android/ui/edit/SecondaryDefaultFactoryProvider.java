/*
 * Gives the PlaybackViewModel lazy in VideoEditActivity its factory. The factory is fetched from
 * the held activity each time invoke() runs, not once at construction.
 */
package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SecondaryDefaultFactoryProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelProvider.Factory invoke() {
		return this.activity.getDefaultViewModelProviderFactory();
	}

	public SecondaryDefaultFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
