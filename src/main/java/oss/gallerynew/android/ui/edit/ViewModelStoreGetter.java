package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import gb.a_2;

import hb.h_2;

/**
 * Supplies the activity's ViewModelStore; models kept there survive configuration changes until
 * the activity finishes.
 */
public final class ViewModelStoreGetter extends h_2 implements a_2 {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreGetter(ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public Object b() {
        ViewModelStore store = this.$this_viewModels.getViewModelStore();
        return store;
    }
}
