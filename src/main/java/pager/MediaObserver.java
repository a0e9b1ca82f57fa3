/*
 * Refills the adapter's own item list with the new media, clamps the remembered position, redraws,
 * scrolls there, and posts the page update to run after layout.
 */
package pager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import media.MediaItem;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;
import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;

/**
 * Shows the pager's media anew after a delete, at the same place (or the new last page); with
 * nothing left the pager closes.
 */
public final class MediaObserver implements Function1<List<MediaItem>, Unit> {
    public final GalleryPagerActivity activity;

    public MediaObserver(GalleryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<MediaItem> media) {
        List<MediaItem> items = activity.getAdapter().items;
        items.clear();
        items.addAll(media);
        if (items.isEmpty()) {
            activity.finish();
            return Unit.INSTANCE;
        }
        // Keeps the position inside the shorter list: at page 4 of 5, deleting it leaves 4 items
        // and min(4, 3) gives page 3.
        LibraryFragment.lastPosition = Math.min(LibraryFragment.lastPosition, items.size() - 1);
        // No page counts as playing after the refill.
        GalleryPagerActivity.playingPosition = RecyclerView.NO_POSITION;
        activity.getAdapter().notifyDataSetChanged();
        activity.getBinding().recyclerView.scrollToPosition(LibraryFragment.lastPosition);
        activity.getBinding().recyclerView.post(new PagerRunnable(activity, 0));
        return Unit.INSTANCE;
    }
}
