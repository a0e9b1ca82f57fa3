package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gb.a_2;

import hb.h_2;

/**
 * Same as DefaultFactoryProvider but used for PlaybackViewModel, so both models take their factory
 * from one activity.
 */
public final class SecondaryDefaultFactoryProvider extends h_2 implements a_2 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelProvider.Factory b() {
		ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
		return factory;
	}

	public SecondaryDefaultFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
