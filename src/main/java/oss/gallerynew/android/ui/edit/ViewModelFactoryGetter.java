package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import gb.a_2;

import hb.h_2;

/**
 * Supplies the activity's default ViewModelProvider.Factory, which ViewModelLazy uses when the
 * model is first created.
 */
public final class ViewModelFactoryGetter extends h_2 implements a_2 {
    public final ComponentActivity $this_viewModels;

    public ViewModelFactoryGetter(ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public Object b() {
        ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return factory;
    }
}
