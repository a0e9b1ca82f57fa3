package oss.gallerynew.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import androidx.lifecycle.ViewModelProvider;

import mediastore.ConfirmDeleteActivity;

import media.MediaItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

import mediastore.FolderMediaStore;

/**
 * Media for tests: photos and videos made in a folder and served as the device's media store
 * (the stand-in FolderMediaStore), and the user's side of the store's delete request.
 */
public final class TestMedia {
    /**
     * Makes each named file under the folder (a name may hold a sub-folder: its album): photos in
     * a colour of their own, videos of two seconds with sound (Debian's ffmpeg), then serves the
     * folder.
     */
    public static File serve(File folder, String... names) throws Exception {
        for (String name : names) {
            File file = new File(folder, name);
            file.getParentFile().mkdirs();
            if (name.endsWith(".mp4")) {
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                        "testsrc=size=160x120:rate=10:duration=2", "-f", "lavfi", "-i", "sine=duration=2",
                        "-pix_fmt", "yuv420p", "-shortest", file.getPath()).inheritIO().start();
                if (ffmpeg.waitFor() != 0) {
                    throw new IllegalStateException("ffmpeg could not make " + file);
                }
            } else {
                BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 48; y++) {
                        image.setRGB(x, y, Color.HSBtoRGB(name.hashCode() % 360 / 360f, 0.6f, 0.4f + y / 96f));
                    }
                }
                ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
            }
        }
        // AndroidViewModelFactory keeps the first application it is given, a test's only for the
        // first test: view models of this test get this test's.
        Field kept = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        kept.setAccessible(true);
        kept.set(null, null);
        FolderMediaStore.folder = folder;
        Robolectric.setupContentProvider(FolderMediaStore.class, MediaStore.AUTHORITY);
        return folder;
    }

    /**
     * The served media by name, as a grid lists them.
     */
    public static List<MediaItem> items() {
        List<MediaItem> items = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Files.getContentUri("external"), null, null, null, "_display_name")) {
            while (cursor.moveToNext()) {
                boolean isVideo = cursor.getString(cursor.getColumnIndexOrThrow("mime_type")).startsWith("video/");
                items.add(new MediaItem(cursor, ContentUris.withAppendedId(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id")))));
            }
        }
        return items;
    }

    /**
     * Answers the media store's last delete request that the activity launched: the user allows,
     * and the activity gets the answer.
     */
    public static void allowDelete(Activity activity) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        Intent confirm = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        Robolectric.buildActivity(ConfirmDeleteActivity.class, confirm).create();
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
    }
}
