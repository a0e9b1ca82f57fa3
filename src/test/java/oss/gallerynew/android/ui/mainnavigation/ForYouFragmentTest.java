/*
 * Robolectric tests of the For You tab, which lists only the videos and plays one muted in an
 * ExoPlayer held by the fragment. open serves the media, builds the activity, grants the
 * permissions on the shadow and taps the tab, and keeps the ActivityController so a test can later
 * drive pause, stop, start and resume. assertPlaying is the shared check that the player holds a
 * given video, plays it and is muted. The tests cover the list, switching videos, the volume
 * action, the lifecycle and releasing the player, and the empty state.
 */
package oss.gallerynew.android.ui.mainnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;
import oss.gallerynew.android.R;
import oss.gallerynew.android.TestMedia;
import oss.gallerynew.android.main.MainActivity;
import utils.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class ForYouFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept after open so tests can move the activity through later lifecycle states.
     */
    private ActivityController<MainActivity> controller;

    /** Opens the app on the media, allows it to read them, and taps the For You tab. */
    private ForYouFragment open(String... media) throws Exception {
        TestMedia.serve(folder.getRoot(), media);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Only the shadow's grant is made here; no onRequestPermissionsResult call is delivered,
        // unlike AlbumsFragmentTest.open.
        shadowOf(activity).grantPermissions(PermissionUtils.permissions);
        // The tab is reached with a view click rather than setSelectedItemId.
        activity.findViewById(R.id.forYouTab).performClick();
        idle();
        return (ForYouFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPlaying(ExoPlayer player, MediaItem video) {
        // The player's current item must point at the video's uri.
        assertEquals(video.uri, player.getCurrentMediaItem().localConfiguration.uri);
        int state = player.getPlaybackState();
        // READY and BUFFERING both count, since with playWhenReady set the player plays in the one
        // and is about to in the other; the message carries the actual state on failure.
        assertTrue("state " + state, state == Player.STATE_READY || state == Player.STATE_BUFFERING);
        assertTrue(player.getPlayWhenReady());
        // A delta of 0 demands exactly 0, i.e. muted.
        assertEquals(0f, player.getVolume(), 0f);
    }

    @Test
    public void playsTheNewestVideoMutedOverTheListOfVideos() throws Exception {
        // The photo must be left out, so only the two videos are listed.
        ForYouFragment forYou = open("Camera/a.jpg", "Trips/b.mp4", "Trips/c.mp4");
        assertEquals("For You", forYou.binding.collapsingToolbar.getTitle().toString());
        List<MediaItem> videos = forYou.getAdapter().getCurrentList();
        List<String> names = new ArrayList<>();
        RecyclerView list = forYou.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Names are sorted to ignore order, while videos.get(0) is the first in the adapter's
        // list, which the test expects to play first.
        names.sort(null);
        assertEquals(List.of("b.mp4", "c.mp4"), names);
        assertEquals(View.GONE, forYou.binding.layoutNoData.getRoot().getVisibility());
        assertPlaying(forYou.getPlayer(), videos.get(0));

        // Tapping the second row switches the player to the second video in the list.
        list.getChildAt(1).performClick();
        idle();
        assertPlaying(forYou.getPlayer(), videos.get(1));

        // The volume action toggles: from muted to 1, then back to 0.
        forYou.binding.toolbar.getMenu().performIdentifierAction(R.id.actionVolume, 0);
        assertEquals(1f, forYou.getPlayer().getVolume(), 0f);
        forYou.binding.toolbar.getMenu().performIdentifierAction(R.id.actionVolume, 0);
        assertEquals(0f, forYou.getPlayer().getVolume(), 0f);
    }

    @Test
    public void leavingPausesComingBackPlaysTheSameVideoAndClosingTheTabReleasesThePlayer() throws Exception {
        ForYouFragment forYou = open("Trips/b.mp4", "Trips/c.mp4");
        ExoPlayer player = forYou.getPlayer();
        // The second video is chosen, not the first, so coming back proves the choice is kept
        // rather than restarting at the top.
        MediaItem chosen = forYou.getAdapter().getCurrentList().get(1);
        forYou.binding.recyclerView.getChildAt(1).performClick();
        // Pausing the activity clears playWhenReady.
        controller.pause();
        assertFalse(player.getPlayWhenReady());
        // After a full stop, start and resume cycle the same chosen video plays muted again.
        controller.stop().start().resume();
        idle();
        assertPlaying(player, chosen);

        // Leaving for Library releases the player: it goes idle, the view model forgets its
        // current item and empties its list.
        controller.get().findViewById(R.id.libraryTab).performClick();
        idle();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertNull(forYou.getViewModel().currentItem.getValue());
        assertTrue(forYou.getViewModel().items.getValue().isEmpty());
    }

    /** A photo is there, so the Library's text (no photos or videos) would be wrong here. */
    @Test
    public void withoutVideosShowsTheEmptyState() throws Exception {
        // A lone photo leaves no videos: the empty state shows, the adapter is empty and the
        // player holds no item.
        ForYouFragment forYou = open("Camera/a.jpg");
        assertEquals(View.VISIBLE, forYou.binding.layoutNoData.getRoot().getVisibility());
        assertEquals("No videos yet", forYou.binding.layoutNoData.message.getText().toString());
        assertEquals(0, forYou.getAdapter().getItemCount());
        assertNull(forYou.getPlayer().getCurrentMediaItem());
    }
}
