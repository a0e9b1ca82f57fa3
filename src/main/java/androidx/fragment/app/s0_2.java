package androidx.fragment.app;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;
import com.google.android.exoplayer2.ExoPlayer;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.edit.PhotoEditActivity;
import oss.gallerynew.android.ui.mainnavigation.ForYouFragment;

/**
 * Two of the app's own callbacks under the one name both screens use. For the For You tab, its
 * toolbar menu (for_you_menu): Volume turns the player's sound on or off; its icon shows whether
 * the player is muted. For the photo editor, its galleryLauncher's answer, the cropper's result:
 * a cropped image replaces the photo in the editor.
 */
public final class s0_2 implements Toolbar.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    public final ForYouFragment fragment;
    public final PhotoEditActivity activity;

    public s0_2(ForYouFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public s0_2(PhotoEditActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.actionVolume) {
            return false;
        }
        ExoPlayer player = fragment.getPlayer();
        player.setVolume(player.getVolume() == 0f ? 1f : 0f);
        item.setIcon(player.getVolume() == 0f ? R.drawable.ic_volume_off : R.drawable.ic_volume_on);
        return true;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        CropImageView.CropResult crop = new CropImageContract().parseResult(result.getResultCode(), result.getData());
        if (crop.isSuccessful()) {
            activity.hasChanges = true;
            // The cropped photo is the one the editor works on from here: filters, the slider and
            // the next crop start from it.
            activity.mediaItem = activity.mediaItem.withUri(crop.getUriContent());
            activity.loadImage();
        }
    }
}
