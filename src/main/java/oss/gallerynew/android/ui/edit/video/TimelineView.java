/*
 * Builds a strip of up to eight pictures for a video. setVideoUri starts a worker thread that
 * reads the duration, has ffmpeg write evenly spaced frames to the cache directory as numbered PNG
 * files, then decodes and deletes them. The bitmaps are posted back to the main thread, where
 * onDraw stretches them side by side across the view, so only the main thread touches the frames
 * list.
 */
package oss.gallerynew.android.ui.edit.video;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The trim panel's timeline: a strip of pictures taken evenly over the video by ffmpeg (FFmpegKit),
 * off the main thread. The strip stays blank when no pictures can be had.
 */
public class TimelineView extends View {
    private static final int FRAMES = 8;

    private final List<Bitmap> frames = new ArrayList<>();
    private final Rect slot = new Rect();

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoUri(Uri uri) {
        Context context = getContext().getApplicationContext();
        Thread worker = new Thread(() -> {
            // The whole extraction, ffmpeg included, runs on this worker, and the call returns
            // only once the files are written.
            List<Bitmap> strip = extractFrames(context, uri);
            // The new strip replaces any earlier one whole on the main thread, then a redraw is
            // requested.
            post(() -> {
                frames.clear();
                frames.addAll(strip);
                invalidate();
            });
        });
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * FRAMES pictures spread over the video's length (from the media store), 64 pixels high.
     */
    private static List<Bitmap> extractFrames(Context context, Uri uri) {
        List<Bitmap> strip = new ArrayList<>();
        long duration = 0;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Video.VideoColumns.DURATION}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                duration = cursor.getLong(0);
            }
        }
        String input = FFmpegKitConfig.getSafParameterForRead(context, uri);
        // Without a readable input or a positive duration there is nothing to space frames over,
        // so the strip stays empty and the view blank.
        if (input == null || duration <= 0) {
            return strip;
        }
        File pattern = new File(context.getCacheDir(), "timeline_%d.png");
        // The rate spreads FRAMES pictures over the length: a 4000 ms video gives 8 × 1000 / 4000
        // = 2 frames per second, so eight frames cover the four seconds; Locale.US keeps a decimal
        // point, and scale=-2:64 gives pictures 64 pixels high with an even width in proportion.
        FFmpegKit.executeWithArguments(new String[]{"-y", "-i", input, "-vf",
                String.format(Locale.US, "fps=%f,scale=-2:64", FRAMES * 1000.0 / duration), "-frames:v", String.valueOf(FRAMES), pattern.getPath()});
        new File(input).delete();
        // The files are numbered from 1, so timeline_1.png to timeline_8.png are read; a missing
        // or undecodable file is skipped, and each is deleted either way.
        for (int i = 1; i <= FRAMES; i++) {
            File frame = new File(String.format(Locale.US, pattern.getPath(), i));
            Bitmap bitmap = BitmapFactory.decodeFile(frame.getPath());
            if (bitmap != null) {
                strip.add(bitmap);
            }
            frame.delete();
        }
        return strip;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < frames.size(); i++) {
            // Integer division splits the width: with 8 pictures on an 800-pixel view each slot is
            // 100 pixels wide; with 3 the edges fall at 266 and 533.
            slot.set(i * getWidth() / frames.size(), 0, (i + 1) * getWidth() / frames.size(), getHeight());
            canvas.drawBitmap(frames.get(i), null, slot, null);
        }
    }
}
