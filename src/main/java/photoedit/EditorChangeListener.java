/*
 * Sets the activity's unsaved flag whenever the photo editor adds a view; every other editor event
 * is ignored.
 */
package photoedit;

import android.view.MotionEvent;
import android.view.View;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.ViewType;

import oss.gallerynew.android.ui.edit.PhotoEditActivity;

/**
 * Marks the photo editor changed when its editor adds a view: text, emoji, sticker or a brush
 * stroke.
 */
public final class EditorChangeListener implements OnPhotoEditorListener {
    private final PhotoEditActivity activity;

    public EditorChangeListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
        // This listener only ever sets it; ResultHandler clears it after a successful save.
        activity.hasChanges = true;
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
    }

    /**
     * Removal leaves the flag set, so adding and then removing a view still counts as a change.
     */
    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }
}
