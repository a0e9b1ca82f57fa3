/*
 * Robolectric test that starts VideoPlayerActivity with a MediaItem under the "MediaKey" extra,
 * then checks that its player loaded that video's uri and is set to play, and that the volume
 * button switches between muted and full volume.
 */
package oss.gallerynew.android.ui.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;

import media.MediaItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oss.gallerynew.android.R;
import oss.gallerynew.android.TestMedia;

/** The video player, given a video as the pager gives it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsGivenVideoAndVolumeTogglesMute() throws Exception {
        TestMedia.serve(folder.getRoot(), "Trips/c.mp4");
        // The served folder holds one file, so the first item is that video.
        MediaItem video = TestMedia.items().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("MediaKey", video);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals(video.uri, player.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayer().getPlayWhenReady());
        ImageButton volume = player.findViewById(R.id.btnVolumeControl);
        // The first click is expected to mute, to exactly 0, and the second to restore exactly 1.
        volume.performClick();
        assertEquals(0f, player.getPlayer().getVolume(), 0f);
        volume.performClick();
        assertEquals(1f, player.getPlayer().getVolume(), 0f);
    }
}
