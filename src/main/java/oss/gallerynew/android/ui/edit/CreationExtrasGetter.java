package oss.gallerynew.android.ui.edit;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Always returns the activity's default creation extras, which carry the intent's extras as
 * SavedStateHandle defaults.
 */
public final class CreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public CreationExtrasGetter(Function0 $extrasProducer, ComponentActivity $this_viewModels) {
        super(0);
        this.$this_viewModels = $this_viewModels;
    }

    @Override
    public Object invoke() {
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
