package videoedit;

import android.view.View;

import databinding.ActivityVideoEditBinding;

import oss.gallerynew.android.ui.edit.VideoEditActivity;

/**
 * Wires one of the editor's controls to its action code, then hands back the binding so that the
 * next control can be wired in the same expression.
 */
public final class ClickBinder {
    private ClickBinder() {
    }

    public static ActivityVideoEditBinding bind(VideoEditActivity activity, int code, View view) {
        view.setOnClickListener(new EditClickListener(activity, code));
        return activity.getBinding();
    }
}
