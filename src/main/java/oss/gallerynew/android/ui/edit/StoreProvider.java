package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gb.a_2;

import hb.h_2;

/**
 * Supplies ViewModelLazy with the ViewModelStore from the given activity, used for
 * VideoEditViewModel.
 */
public final class StoreProvider extends h_2 implements a_2 {

	public final ComponentActivity activity;

	@Override
	public final ViewModelStore b() {
		ViewModelStore store = this.activity.getViewModelStore();
		return store;
	}

	public StoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}
}
