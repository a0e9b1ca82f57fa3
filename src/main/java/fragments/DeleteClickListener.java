package fragments;

import android.content.DialogInterface;
import android.os.Build;

import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;

/**
 * OK of the Library's delete dialog: asks the media store to delete the items chosen. Before
 * Android 11 the store deletes them at once, with no request for the user to answer, so the tab
 * reads the media again here (from Android 11 LauncherCallback does, once the user allowed).
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final LibraryFragment fragment;

    public DeleteClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getMediaViewModel().delete(fragment.selectedItems);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            fragment.refreshLibrary();
        }
    }
}
