/*
 * Registered enabled, so it replaces the default Back handling and must finish the activity itself
 * on each path that leaves.
 */
package photoedit;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.edit.PhotoEditActivity;

/**
 * Back in the photo editor: with unsaved changes it asks before leaving, else it leaves.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    private final PhotoEditActivity activity;

    public BackPressedHandler(PhotoEditActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (!activity.hasChanges) {
            activity.finish();
            return;
        }
        // Only the confirming button finishes. Cancel has no listener, so it just closes the
        // dialog and the editor stays open.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.photo_edit_discard)
                .setPositiveButton(R.string.photo_edit_discard_yes, (dialog, which) -> activity.finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
