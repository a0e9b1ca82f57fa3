package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gb.a_2;

import hb.h_2;

/**
 * Supplies ViewModelLazy with the factory that getDefaultViewModelProviderFactory() returns on the activity given here.
 */
public final class DefaultFactoryProvider extends h_2 implements a_2 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelProvider.Factory b() {
		ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
		return factory;
	}

	public DefaultFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
