/*
 * Returns the activity's default ViewModelProvider.Factory when invoked; GalleryPagerActivity
 * gives it to the ViewModelLazy for MediaActionsViewModel, which uses that factory to build the
 * view model on first access.
 */
package oss.gallerynew.android.ui.gallery;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public DefaultFactoryProvider(ComponentActivity receiver) {
        super(0);
        this.activity = receiver;
    }

    public final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
