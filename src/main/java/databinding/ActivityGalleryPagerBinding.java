/*
 * Holds the pager screen's views as final fields, each filled once by the constructor from
 * arguments in the same order. The binding does no lookup of its own, so whoever builds it must
 * pass every view, and nothing here checks for null. getRoot returns the top RelativeLayout to
 * hand to setContentView.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the pager screen (layout activity_gallery_pager); GalleryPagerActivity looks the
 * views up.
 */
public final class ActivityGalleryPagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; pagerRoot is passed as a separate argument and may be a different view.
     */
    public final RelativeLayout root;
    public final LottieAnimationView animFinish;
    public final LottieAnimationView animLoading;
    public final ImageButton btnDelete;
    public final ImageButton btnEdit;
    public final ImageButton btnFavorite;
    public final ImageButton btnFinish;
    public final ImageButton btnMenu;
    public final ImageButton btnShare;
    public final TextView imgname;
    /**
     * The ad slot's frame, next to mrelAdview and the shimmerViewContainer placeholder.
     */
    public final FrameLayout mAdConternerview;
    public final RelativeLayout mToolbars;
    public final LinearLayout mbottom;
    public final RelativeLayout mrelAdview;
    public final RelativeLayout pagerRoot;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * Seventeen arguments, each stored unchanged. Six of them are ImageButtons, so passing two of
     * them swapped still compiles but wires a click to the wrong button.
     */
    public ActivityGalleryPagerBinding(RelativeLayout root, LottieAnimationView animFinish, LottieAnimationView animLoading,
            ImageButton btnDelete, ImageButton btnEdit, ImageButton btnFavorite, ImageButton btnFinish, ImageButton btnMenu,
            ImageButton btnShare, TextView imgname, FrameLayout mAdConternerview, RelativeLayout mToolbars, LinearLayout mbottom,
            RelativeLayout mrelAdview, RelativeLayout pagerRoot, RecyclerView recyclerView, ShimmerFrameLayout shimmerViewContainer) {
        this.root = root;
        this.animFinish = animFinish;
        this.animLoading = animLoading;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnFavorite = btnFavorite;
        this.btnFinish = btnFinish;
        this.btnMenu = btnMenu;
        this.btnShare = btnShare;
        this.imgname = imgname;
        this.mAdConternerview = mAdConternerview;
        this.mToolbars = mToolbars;
        this.mbottom = mbottom;
        this.mrelAdview = mrelAdview;
        this.pagerRoot = pagerRoot;
        this.recyclerView = recyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * The covariant RelativeLayout return type lets callers skip a cast from View.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
