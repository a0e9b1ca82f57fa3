package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gb.a_2;

import hb.h_2;

/**
 * Same as StoreProvider but used for PlaybackViewModel, so both models sit in one activity store.
 */
public final class SecondaryStoreProvider extends h_2 implements a_2 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelStore b() {
		ViewModelStore store = this.activity.getViewModelStore();
		return store;
	}

	public SecondaryStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
