package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;

import gb.a_2;

import hb.h_2;

/**
 * The extrasProducer argument is dropped. b() always returns the activity's getDefaultViewModelCreationExtras().
 */
public final class ExtrasProvider extends h_2 implements a_2 {

	public final ComponentActivity activity;

	@Override
	public final Object b() {
		return this.activity.getDefaultViewModelCreationExtras();
	}

	public ExtrasProvider(a_2 extrasProducer, ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
