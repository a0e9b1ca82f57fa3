package photoedit;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import oss.gallerynew.android.ui.edit.PhotoEditActivity;

/**
 * Turns the bottom sheet's arrow down while the sheet is open and up when it is collapsed.
 */
public final class FilterSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final PhotoEditActivity activity;

    public FilterSheetCallback(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.getBinding().bottomSheet.imgArrow.setRotation(newState == BottomSheetBehavior.STATE_EXPANDED ? 180F : 0F);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
