package dialogs;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.io.InputStream;

import oss.gallerynew.android.R;

/**
 * Asks where a photo goes as wallpaper: the home screen, the lock screen or both. The choice goes
 * to the Callback as the action to run once the photo may be used.
 */
public class WallpaperDialog extends DialogFragment {
    public interface Callback {
        void requestMediaAccess(PendingAction pendingAction);
    }

    /**
     * Where the wallpaper goes; run sets it from the photo.
     */
    public enum PendingAction {
        HOME(WallpaperManager.FLAG_SYSTEM), LOCK(WallpaperManager.FLAG_LOCK), BOTH(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);

        public final int which;

        PendingAction(int which) {
            this.which = which;
        }

        public void run(Context context, Uri uri) throws IOException {
            try (InputStream photo = context.getContentResolver().openInputStream(uri)) {
                WallpaperManager.getInstance(context).setStream(photo, null, true, which);
            }
        }
    }

    private Callback callback;

    public WallpaperDialog() {
    }

    public WallpaperDialog(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] places = {getString(R.string.home_screen), getString(R.string.lock_screen), getString(R.string.both_screens)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.set_wallpaper)
                .setItems(places, (dialog, which) -> (callback != null ? callback : (Callback) requireActivity())
                        .requestMediaAccess(PendingAction.values()[which]))
                .create();
    }
}
