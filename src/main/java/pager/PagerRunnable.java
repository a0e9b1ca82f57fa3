package pager;

import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;
import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;

/**
 * Work the pager posts to run once its list is laid out; 0 shows the page at
 * LibraryFragment.lastPosition with its favorite mark.
 */
public final class PagerRunnable implements Runnable {
    public final GalleryPagerActivity activity;
    public final int task;

    public PagerRunnable(GalleryPagerActivity activity, int task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (task == 0) {
            activity.showPage(LibraryFragment.lastPosition);
            activity.updateFavoriteIcon();
        }
    }
}
