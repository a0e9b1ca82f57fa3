/*
 * Robolectric tests that run the video editor through its buttons and its trim and crop panels,
 * then check each output file by starting ffprobe and ffmpeg as child processes, found through the
 * PATH. open() serves one clip, builds the MediaItem from the first row of the video collection,
 * starts the activity and waits until the player has reported the clip's length to trimState.
 * close() takes the controller down after each test. Every user action goes through click(), which
 * waits until editState is no longer RUNNING. currentPath() is the file the edit history points
 * at, and assertPlaying checks that the player follows it.
 */
package oss.gallerynew.android.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import media.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oss.gallerynew.android.R;
import oss.gallerynew.android.TestMedia;

import viewmodels.VideoEditViewModel;
import viewmodels.VideoEditViewModel.EditState;

/** The video editor opened on a 2 s clip with sound (160x120), driven through its controls; ffprobe checks each output. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The controller is kept so close() can take the activity down. The view model is fetched once
     * and read after every action.
     */
    private ActivityController<VideoEditActivity> controller;
    private VideoEditActivity activity;
    private VideoEditViewModel viewModel;

    @Before
    public void open() throws Exception {
        TestMedia.serve(folder.getRoot(), "Camera/clip.mp4");
        MediaItem item;
        try (Cursor cursor = query()) {
            cursor.moveToFirst();
            // Column 0 is taken as the row id when forming the content URI.
            item = new MediaItem(cursor, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
        }
        controller = Robolectric.buildActivity(VideoEditActivity.class, new Intent().putExtra("MediaKey", item)).setup();
        activity = controller.get();
        viewModel = activity.getEditViewModel();
        // The player tells the editor the clip's length.
        waitUntil(() -> viewModel.trimState.getValue() != null);
    }

    @After
    public void close() {
        // Pausing, stopping and destroying the activity ends it and its player before the next
        // test starts.
        controller.pause().stop().destroy();
    }

    /**
     * Edits chain: each one starts from the previous output. Fast halves the 2 s clip to 1 s and
     * slow brings it back to 2 s. Silent leaves only a video stream. Rotate turns 160x120 into
     * 120x160. Undo, redo and reset move through that history, and save inserts a new store row.
     */
    @Test
    public void editsChainUndoRedoResetAndSave() throws Exception {
        String raw = viewModel.currentPath();
        assertEquals(activity.getExternalFilesDir(null) + "/video_raw.mp4", raw);
        // The size ffprobe reads from the container must equal the file's length on disk, so the
        // raw copy is complete.
        assertEquals(probe(raw, "format=size"), String.valueOf(new File(raw).length()));
        assertEquals("00:02", activity.getBinding().layoutTrimVideo.txtEndTime.getText().toString());

        click(activity.getBinding().btnFastMotion);
        assertEquals(1.0, duration(), 0.1);
        assertPlaying(viewModel.currentPath());
        click(activity.getBinding().btnSlowMotion);
        assertEquals(2.0, duration(), 0.1);
        click(activity.getBinding().btnSilent);
        assertEquals("video", probe(viewModel.currentPath(), "stream=codec_type"));
        String silent = viewModel.currentPath();
        click(activity.getBinding().btnRotate);
        // With nk=1 each value prints on its own line, so width and height come back as
        // "120\n160".
        assertEquals("120\n160", probe(viewModel.currentPath(), "stream=width,height"));
        String rotated = viewModel.currentPath();

        click(activity.getBinding().btnUndo);
        assertPlaying(silent);
        assertTrue(activity.getBinding().btnRedo.isEnabled());
        click(activity.getBinding().btnRedo);
        assertPlaying(rotated);
        // Redo is disabled at the newest entry, and after reset undo is disabled, so reset empties
        // the history back to the raw copy.
        assertFalse(activity.getBinding().btnRedo.isEnabled());
        click(activity.getBinding().btnReset);
        assertPlaying(raw);
        assertFalse(activity.getBinding().btnUndo.isEnabled());

        click(activity.getBinding().btnSave);
        assertEquals(activity.getString(R.string.video_saved), ShadowToast.getTextOfLatestToast());
        try (Cursor cursor = query()) {
            // A second row appears beside the served clip. moveToLast assumes the saved one sorts
            // last. Its duration of 2000 ms ±100 matches the raw clip that reset restored.
            assertEquals(2, cursor.getCount());
            cursor.moveToLast();
            assertEquals(2000, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)), 100);
        }

        View volume = activity.findViewById(R.id.btnVolumeControl);
        volume.performClick();
        // The volume button toggles between 0 and 1.
        assertEquals(0f, activity.getPlayer().getVolume(), 0f);
        volume.performClick();
        assertEquals(1f, activity.getPlayer().getVolume(), 0f);
    }

    /**
     * Each of the four effects must change the first decoded frame's MD5 while keeping the 2 s
     * length. After stop motion the average frame rate must begin with "5/1".
     */
    @Test
    public void flipsReverseStopMotionAndTextChangeThePicture() throws Exception {
        int[] codes = {R.id.btnFlipHorizontal, R.id.btnFlipVertical, R.id.btnReverse, R.id.btnStopMotion};
        for (int id : codes) {
            String before = viewModel.currentPath();
            click(activity.findViewById(id));
            assertNotEquals(firstPicture(before), firstPicture(viewModel.currentPath()));
            assertEquals(2.0, duration(), 0.1);
            assertPlaying(viewModel.currentPath());
        }
        assertTrue(probe(viewModel.currentPath(), "stream=avg_frame_rate").startsWith("5/1"));

        String before = viewModel.currentPath();
        activity.getBinding().btnText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("it's 100% \"mine\": yes");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotEquals(firstPicture(before), firstPicture(viewModel.currentPath()));

        // A failed edit says so and leaves the history as it was.
        before = viewModel.currentPath();
        // Deleting the current file makes the next edit fail. The state must be FAILED, a toast
        // must show, the processing overlay must hide and currentPath must stay where it was.
        new File(before).delete();
        click(activity.getBinding().btnRotate);
        assertEquals(EditState.FAILED, viewModel.editState.getValue().status);
        assertEquals(activity.getString(R.string.video_edit_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.getBinding().layoutProcessing.rootView.getVisibility());
        assertEquals(before, viewModel.currentPath());
    }

    /**
     * Dragging the left handle from 0 to a quarter and the right handle from the full width to
     * three quarters keeps the middle half: of 2 s that is 1 s, shown as "00:01". Crop's whole
     * image rect is 160 wide, the clip's width, and the 1:1 ratio must give equal output sides.
     */
    @Test
    public void trimsToTheDraggedRangeAndCropsToASquare() throws Exception {
        click(activity.getBinding().btnTrim);
        View range = activity.getBinding().layoutTrimVideo.range;
        assertTrue(range.getWidth() > 0);
        // The timeline shows pictures of the clip (ffmpeg's), not its grey background.
        View timeline = activity.getBinding().layoutTrimVideo.timeline;
        Bitmap strip = Bitmap.createBitmap(timeline.getWidth(), timeline.getHeight(), Bitmap.Config.ARGB_8888);
        // Each poll redraws the timeline into the bitmap and waits until its centre pixel no
        // longer has the background colour.
        waitUntil(() -> {
            timeline.draw(new Canvas(strip));
            return strip.getPixel(strip.getWidth() / 2, strip.getHeight() / 2) != 0xFF444444;
        });
        drag(range, 0, range.getWidth() / 4f);
        drag(range, range.getWidth(), range.getWidth() * 3 / 4f);
        assertEquals("00:01", activity.getBinding().layoutTrimVideo.txtTrimDuration.getText().toString());
        click(activity.getBinding().layoutTrimVideo.btnProcessTrim);
        assertEquals(1.0, duration(), 0.1);
        assertEquals(View.GONE, activity.getBinding().layoutTrimVideo.rootView.getVisibility());

        click(activity.getBinding().btnCrop);
        assertEquals(160, activity.getBinding().layoutCropVideo.cropFrame.getWholeImageRect().width());
        click(activity.getBinding().layoutCropVideo.btn1_1);
        click(activity.getBinding().layoutCropVideo.btnProcessCrop);
        String[] size = probe(viewModel.currentPath(), "stream=width,height").split("\n");
        assertEquals(size[0], size[1]);
        assertEquals(View.GONE, activity.getBinding().layoutCropVideo.rootView.getVisibility());
    }

    private static Cursor query() {
        return RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    /** Clicks as a user would, then lets the editor's work end. */
    private void click(View view) throws InterruptedException {
        view.performClick();
        // A null state also counts as done, since a click such as opening the trim panel may start
        // no edit at all.
        waitUntil(() -> viewModel.editState.getValue() == null || viewModel.editState.getValue().status != EditState.RUNNING);
    }

    /**
     * One down, one move and one up at y 10, 10 ms apart, then an idle so the handle's listeners
     * have updated the labels.
     */
    private static void drag(View view, float from, float to) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, to, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 1200 rounds of idle, check and 50 ms sleep, about one minute, since ffmpeg work
        // runs off the main thread.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private void assertPlaying(String path) {
        assertEquals(path, viewModel.currentPath());
        // The player's current item must be this exact file, so the preview shows the edit the
        // history points at.
        assertEquals(Uri.fromFile(new File(path)), activity.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    private double duration() throws Exception {
        return Double.parseDouble(probe(viewModel.currentPath(), "format=duration"));
    }

    private static String probe(String path, String entries) throws Exception {
        // -v error silences logs, and default=nw=1:nk=1 prints bare values without section
        // wrappers or keys.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1", path);
    }

    private static String firstPicture(String path) throws Exception {
        // Decodes only the first video frame and prints its MD5 to stdout, so two files compare by
        // picture rather than by bytes.
        return run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-f", "md5", "-");
    }

    private static String run(String... command) throws Exception {
        // stderr is merged into stdout. The whole output is read before waitFor, so a full pipe
        // cannot stall the child. A nonzero exit fails with that output as the message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(output, 0, process.waitFor());
        return output;
    }
}
