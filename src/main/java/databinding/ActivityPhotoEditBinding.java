/*
 * Carries the photo editor's views as final fields set once by the constructor. The tools sheet
 * comes as a nested BottomSheetBinding, so its views are reached through bottomSheet rather than
 * through fields of this class. getRoot returns the CoordinatorLayout, the layout type that
 * BottomSheetBehavior works within.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * The views of layout activity_photo_edit; PhotoEditActivity looks them up.
 */
public final class ActivityPhotoEditBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final BottomSheetBinding bottomSheet;
    public final ImageButton btnRedo;
    public final MaterialButton btnSave;
    public final ImageButton btnUndo;
    public final RelativeLayout layoutButtonsTop;
    /**
     * An AdView itself, unlike the pager binding, which exposes only a FrameLayout container for
     * its ad.
     */
    public final AdView mBannerAdview;
    public final RelativeLayout mrelAdview;
    public final PhotoEditorView photoEditorView;
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * Ten arguments, stored unchanged. btnRedo and btnUndo share the ImageButton type, so passing
     * them swapped compiles and reverses the two actions.
     */
    public ActivityPhotoEditBinding(CoordinatorLayout root, BottomSheetBinding bottomSheet, ImageButton btnRedo, MaterialButton btnSave,
            ImageButton btnUndo, RelativeLayout layoutButtonsTop, AdView mBannerAdview, RelativeLayout mrelAdview,
            PhotoEditorView photoEditorView, ShimmerFrameLayout shimmerViewContainer) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnUndo = btnUndo;
        this.layoutButtonsTop = layoutButtonsTop;
        this.mBannerAdview = mBannerAdview;
        this.mrelAdview = mrelAdview;
        this.photoEditorView = photoEditorView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
