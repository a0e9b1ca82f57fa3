/*
 * Reacts to each delete status by setting the two Lottie views of the pager's binding. On DELETED
 * it also drops the current item from a copy of the adapter's list, removes it from favorites and
 * publishes the copy as the media view model's new media list.
 */
package pager;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import media.MediaItem;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;
import viewmodels.MediaActionsViewModel;
import viewmodels.MediaViewModel;

/**
 * Shows where a delete stands: the loading animation while it waits, the finish animation once
 * the item is gone, which then leaves the pager's media and the favorites.
 */
public final class StatusObserver implements Function1<MediaActionsViewModel.Status, Unit> {
    public final GalleryPagerActivity activity;

    public StatusObserver(GalleryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(MediaActionsViewModel.Status status) {
        LottieAnimationView loading = activity.getBinding().animLoading;
        LottieAnimationView finish = activity.getBinding().animFinish;
        // Set on every status, so any status but DELETING hides the loading animation.
        loading.setVisibility(status == MediaActionsViewModel.Status.DELETING ? View.VISIBLE : View.GONE);
        if (status == MediaActionsViewModel.Status.DELETED) {
            finish.setVisibility(View.VISIBLE);
            finish.playAnimation();
            // Hides the finish view after getDuration milliseconds, one run of its animation.
            finish.postDelayed(() -> finish.setVisibility(View.GONE), finish.getDuration());
            // A copy, so removing the item leaves the adapter's own list untouched until the new
            // list is published.
            List<MediaItem> media = new ArrayList<>(activity.getAdapter().items);
            MediaItem deleted = activity.getViewModel().item;
            media.remove(deleted);
            activity.getFavoritesViewModel().deleteFavorite(deleted);
            ((MediaViewModel) activity.mediaViewModel.getValue()).media.setValue(media);
        }
        return Unit.INSTANCE;
    }
}
