package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;

import gb.a_2;

import hb.h_2;

/**
 * As in ExtrasProvider, extrasProducer is ignored and b() returns the activity's getDefaultViewModelCreationExtras().
 */
public final class SecondaryExtrasProvider extends h_2 implements a_2 {

	public final ComponentActivity activity;

	@Override
	public final Object b() {
		return this.activity.getDefaultViewModelCreationExtras();
	}

	public SecondaryExtrasProvider(a_2 extrasProducer, ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
