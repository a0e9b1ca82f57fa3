package utils;

import android.content.DialogInterface;

/**
 * Cancel of a dialog: closes it and does nothing else.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener instance = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
