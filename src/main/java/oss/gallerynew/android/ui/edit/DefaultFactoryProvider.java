package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies ViewModelLazy with the factory that getDefaultViewModelProviderFactory() returns on the activity given here.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelProvider.Factory invoke() {
		return this.activity.getDefaultViewModelProviderFactory();
	}

	public DefaultFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
