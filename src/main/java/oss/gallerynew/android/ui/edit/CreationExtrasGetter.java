package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;

import gb.a_2;

import hb.h_2;

/**
 * Always returns the activity's default creation extras, which carry the intent's extras as
 * SavedStateHandle defaults.
 */
public final class CreationExtrasGetter extends h_2 implements a_2 {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasGetter(a_2 $extrasProducer, ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public Object b() {
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
