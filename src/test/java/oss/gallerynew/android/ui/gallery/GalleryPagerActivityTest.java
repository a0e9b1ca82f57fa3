/*
 * Robolectric tests of the full-screen pager over two served photos and a video, checking which
 * item is current, the video player, favourites, deletion, sharing, editing and the menu. Before
 * the activity is built, the tests set App.mediaList and LibraryFragment.lastPosition = 1, and the
 * pager reads these statics, so it opens on b.jpg. Swipes are smoothScrollToPosition followed by
 * two seconds of main-looper time. Results are read from currentMedia, the pager's player, the
 * shared FavoritesViewModel and the intents the shadow activity recorded.
 */
package oss.gallerynew.android.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;

import java.io.File;
import java.time.Duration;

import media.MediaItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oss.gallerynew.android.R;
import oss.gallerynew.android.TestMedia;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.edit.PhotoEditActivity;
import oss.gallerynew.android.ui.edit.VideoEditActivity;
import oss.gallerynew.android.ui.info.DetailsMediaActivity;
import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;
import oss.gallerynew.android.ui.viewer.VideoPlayerActivity;
import oss.gallerynew.android.viewmodel.FavoritesViewModel;

/** The pager over two photos and a video, opened at the second photo as a grid's tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPagerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File video;
    private GalleryPagerActivity pager;

    @Before
    public void openAtSecondPhoto() throws Exception {
        TestMedia.serve(folder.getRoot(), "Camera/a.jpg", "Camera/b.jpg", "Trips/c.mp4");
        // Kept so the delete test can check that the file itself is gone.
        video = new File(folder.getRoot(), "Trips/c.mp4");
        App.mediaList = TestMedia.items();
        LibraryFragment.lastPosition = 1;
        pager = Robolectric.buildActivity(GalleryPagerActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Advancing the clock two seconds lets smooth scrolls, snapping and posted work all
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void swipeToVideo() {
        pager.getBinding().recyclerView.smoothScrollToPosition(2);
        idle();
    }

    private static void clickRow(DialogFragment fragment, int row) {
        ((ViewGroup) fragment.getView()).getChildAt(row).performClick();
        idle();
    }

    @Test
    public void opensAtTappedPhotoAndSwipingToVideoPlaysIt() {
        assertEquals("b.jpg", pager.currentMedia.displayName);
        swipeToVideo();
        // Reaching the video page loads its URI into the player and starts it. Leaving the page
        // sets playWhenReady false.
        assertEquals(App.mediaList.get(2).uri, pager.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertTrue(pager.getPlayer().getPlayWhenReady());
        pager.getBinding().recyclerView.smoothScrollToPosition(1);
        idle();
        assertFalse(pager.getPlayer().getPlayWhenReady());
    }

    /**
     * Scrolling toward a page also lays out its neighbour off screen. currentMedia must still
     * follow the page that settles, first a.jpg and then b.jpg.
     */
    @Test
    public void swipingToAMiddlePageMovesTheButtonsThere() {
        // Scrolling toward a page lays out the one beyond it too, off screen.
        pager.getBinding().recyclerView.smoothScrollToPosition(0);
        idle();
        assertEquals("a.jpg", pager.currentMedia.displayName);
        pager.getBinding().recyclerView.smoothScrollToPosition(1);
        idle();
        assertEquals("b.jpg", pager.currentMedia.displayName);
    }

    @Test
    public void videoPageTapsPauseMuteAndOpenPlayer() {
        swipeToVideo();
        // Tapping the playing video pauses it and shows the imageOff icon. After the action button
        // the volume reads 1. A tap on the overlay starts the full player with the same MediaItem.
        pager.pageBinding.mediaPlayer.performClick();
        assertFalse(pager.getPlayer().getPlayWhenReady());
        assertEquals(View.VISIBLE, pager.pageBinding.root.findViewById(R.id.imageOff).getVisibility());
        pager.pageBinding.actionButton.performClick();
        assertEquals(1f, pager.getPlayer().getVolume(), 0f);
        pager.pageBinding.overlayView.performClick();
        Intent player = shadowOf(pager).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(App.mediaList.get(2), player.getParcelableExtra("MediaKey"));
    }

    @Test
    public void heartTogglesFavorite() {
        // A provider on the same activity returns the same view model instance the pager uses, so
        // clicks show in its list.
        FavoritesViewModel favorites = new ViewModelProvider(pager).get(FavoritesViewModel.class);
        swipeToVideo();
        pager.getBinding().btnFavorite.performClick();
        assertTrue(favorites.favorites.getValue().contains(App.mediaList.get(2)));
        // getCreatedFromResId names the drawable resource the heart was set from, which is how the
        // icon is checked.
        assertEquals(R.drawable.ic_favorites, shadowOf(pager.getBinding().btnFavorite.getDrawable()).getCreatedFromResId());
        pager.getBinding().btnFavorite.performClick();
        assertFalse(favorites.favorites.getValue().contains(App.mediaList.get(2)));
        assertEquals(R.drawable.ic_not_favorite, shadowOf(pager.getBinding().btnFavorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareOffersUri() {
        swipeToVideo();
        pager.getBinding().btnShare.performClick();
        // Share starts a chooser, and the ACTION_SEND intent it wraps sits under EXTRA_INTENT.
        Intent send = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(App.mediaList.get(2).uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteConfirmedOnTheLastPageRemovesItAndItsFavorite() {
        FavoritesViewModel favorites = new ViewModelProvider(pager).get(FavoritesViewModel.class);
        swipeToVideo();
        MediaItem deleted = pager.currentMedia;
        // The video is marked as a favourite first, so the test can check that deleting it also
        // removes it from favourites.
        pager.getBinding().btnFavorite.performClick();
        pager.getBinding().btnDelete.performClick();
        // Approves the delete request the pager made, as the user would in the system's confirm
        // dialog.
        TestMedia.allowDelete(pager);
        idle();
        assertFalse(video.exists());
        assertEquals(2, pager.getAdapter().getItemCount());
        assertFalse(pager.getAdapter().items.contains(deleted));
        assertFalse(favorites.favorites.getValue().contains(deleted));
        assertEquals("b.jpg", pager.currentMedia.displayName);
        LinearLayoutManager pages = (LinearLayoutManager) pager.getBinding().recyclerView.getLayoutManager();
        // After the last page is removed, the pager falls back to index 1, which must be fully on
        // screen, and share must now offer b.jpg.
        assertEquals(1, pages.findFirstCompletelyVisibleItemPosition());
        pager.getBinding().btnShare.performClick();
        Intent send = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(App.mediaList.get(1).uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRefusedKeepsIt() {
        pager.getBinding().btnDelete.performClick();
        // The delete request is answered with RESULT_CANCELED. The file and all three pages must
        // stay, and the loading animation must be hidden again.
        shadowOf(pager).callOnActivityResult(shadowOf(pager).getLastIntentSenderRequest().requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(new File(folder.getRoot(), "Camera/b.jpg").exists());
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(View.GONE, pager.getBinding().animLoading.getVisibility());
    }

    @Test
    public void editOpensTheItemsEditor() {
        // Edit opens the photo editor for a photo and the video editor for a video, each with the
        // current item under "MediaKey".
        pager.getBinding().btnEdit.performClick();
        Intent photo = shadowOf(pager).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(App.mediaList.get(1), photo.getParcelableExtra("MediaKey"));
        swipeToVideo();
        pager.getBinding().btnEdit.performClick();
        Intent video = shadowOf(pager).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(App.mediaList.get(2), video.getParcelableExtra("MediaKey"));
    }

    @Test
    public void menuDetailsShowsNameAndSize() {
        pager.getBinding().btnMenu.performClick();
        idle();
        clickRow((DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("menu"), 1);
        Intent details = shadowOf(pager).getNextStartedActivity();
        // The details screen is built from the started intent to read its fields.
        DetailsMediaActivity screen = Robolectric.buildActivity(DetailsMediaActivity.class, details).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.txtName)).getText().toString().contains("b.jpg"));
        // The expected size is formatted by the same platform formatter, so units and rounding
        // match the screen.
        String size = android.text.format.Formatter.formatFileSize(screen, new File(folder.getRoot(), "Camera/b.jpg").length());
        assertTrue(((TextView) screen.findViewById(R.id.txtSize)).getText().toString().contains(size));
    }

    @Test
    public void menuWallpaperSetsIt() {
        pager.getBinding().btnMenu.performClick();
        idle();
        clickRow((DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("menu"), 0);
        DialogFragment places = (DialogFragment) pager.getSupportFragmentManager().findFragmentByTag("wallaper");
        ((AlertDialog) places.getDialog()).getListView().performItemClick(null, 0, 0);
        Intent crop = shadowOf(pager).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper's answer: the part the user kept, here the whole photo.
        Uri kept = pager.currentMedia.uri;
        shadowOf(pager).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(kept, kept, null, new float[8], null, 0, null, 1)));
        // The shadow WallpaperManager records the bitmap set for FLAG_SYSTEM, so a non-null value
        // means the wallpaper was set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(pager)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
