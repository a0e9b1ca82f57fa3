package fragments;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;

import utils.PermissionUtils;

/**
 * The answers the Library tab waits for. Mode 0: the media permissions (a map of permission to
 * granted); once all are granted the tab shows the media. Mode 1: the media store's delete
 * request; the view model takes the answer, and once the user allowed, the tab reads the media
 * again. Mode 2: back from the settings; the tab shows the media if the permissions are held now.
 */
public final class LauncherCallback implements ActivityResultCallback {
    public final LibraryFragment fragment;
    public final int mode;

    public LauncherCallback(LibraryFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (mode) {
            case 0:
                if (!((Map<String, Boolean>) result).containsValue(false)) {
                    showMedia();
                }
                break;
            case 1:
                int resultCode = ((ActivityResult) result).getResultCode();
                fragment.getMediaViewModel().onDeleteResult(resultCode);
                if (resultCode == Activity.RESULT_OK) {
                    fragment.refreshLibrary();
                }
                break;
            default:
                Context context = fragment.getContext();
                if (context != null && PermissionUtils.hasPermission(PermissionUtils.permissions[0], context)
                        && PermissionUtils.hasPermission(PermissionUtils.permissions[1], context)) {
                    showMedia();
                }
                break;
        }
    }

    private void showMedia() {
        fragment.observeViewModels();
        fragment.refreshLibrary();
    }
}
