/*
 * Returns the activity's default ViewModel creation extras on each call; GalleryPagerActivity
 * passes it to a ViewModelLazy as the extras source for MediaViewModel.
 */
package oss.gallerynew.android.ui.gallery;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MediaExtrasProvider extends Lambda implements Function0 {
    public MediaExtrasProvider(Function0 function, ComponentActivity receiver) {
        super(0);
        this.activity = receiver;
    }

    public final ComponentActivity activity;

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
