package photoedit;

import android.net.Uri;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.edit.PhotoEditActivity;

/**
 * The save's answer (the new image's uri, null when it failed): it tells the user; once saved,
 * nothing is left unsaved.
 */
public final class ResultHandler implements Function1<Uri, Unit> {
    private final PhotoEditActivity activity;

    public ResultHandler(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Uri saved) {
        if (saved != null) {
            activity.hasChanges = false;
        }
        Toast.makeText(activity, saved != null ? R.string.photo_edit_saved : R.string.photo_edit_save_failed, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
