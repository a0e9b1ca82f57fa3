package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * As in ExtrasProvider, extrasProducer is ignored and invoke() returns the activity's getDefaultViewModelCreationExtras().
 */
public final class SecondaryExtrasProvider extends Lambda implements Function0 {

	public final ComponentActivity activity;

	@Override
	public final Object invoke() {
		return this.activity.getDefaultViewModelCreationExtras();
	}

	public SecondaryExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
