package fragments;

import android.content.DialogInterface;

import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;

/**
 * OK of the Library's delete dialog: asks the media store to delete the items chosen.
 */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final LibraryFragment fragment;

    public DeleteClickListener(LibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getMediaViewModel().delete(fragment.selectedItems);
    }
}
