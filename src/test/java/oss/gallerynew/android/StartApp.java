/*
 * Runs the app from its launcher intent under Robolectric, building each activity the previous one
 * started until none is started, and typing the PIN on the lock screen when one is given. Media
 * comes from a folder served as the media store; TestMedia fills the folder with sample files
 * first when it does not exist. The main looper is then pumped while background work lands.
 * Afterwards the visible views of the last screen are printed as an outline and its drawing is
 * written to a PNG file.
 */
package oss.gallerynew.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import media.MediaItem;
import mediastore.FolderMediaStore;
import oss.gallerynew.android.main.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not a test: it starts the manifest's launcher activity under
 * Robolectric with the media store stand-in serving a folder of photos and videos, goes on to each
 * activity the app starts, prints what the last screen shows and saves it as target/screen.png.
 * Settings: -Dmedia.folder=FOLDER (default target/samples, made with sample media when missing);
 * -Dpin=PIN sets the PIN lock to PIN, and the PIN is typed on the lock screen's keypad.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        File folder = new File(System.getProperty("media.folder", "target/samples"));
        if (folder.exists()) {
            FolderMediaStore.folder = folder;
            // An existing folder is served as it is and nothing is added to it.
            Robolectric.setupContentProvider(FolderMediaStore.class, MediaStore.AUTHORITY);
        } else {
            // serve creates these files and then registers the folder as the media store itself.
            TestMedia.serve(folder, "Camera/beach.jpg", "Camera/city.jpg", "Camera/park.png", "Trips/beach2.mp4",
                    "Trips/mountain.jpg");
        }
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permissions up front lets the app's media reads go ahead without a
        // permission dialog.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        String pin = System.getProperty("pin");
        if (pin != null) {
            // Only the PIN and the lock flag are set; no security question is stored.
            App.editor.putString("KEYPass", pin).putBoolean("PinLock", true).commit();
        }
        // As a device's process start does: androidx.startup's provider starts the process lifecycle.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // getNextStartedActivity returns null once the last screen built started nothing, which
        // ends the loop, and activity is then the screen to report.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("Started " + activity.getClass().getSimpleName());
            if (pin != null && activity instanceof PinlockViewActivity) {
                for (char digit : pin.toCharArray()) {
                    // Each digit is pressed by finding its visible label anywhere in the window.
                    click(activity.getWindow().getDecorView(), String.valueOf(digit));
                }
            }
            // Five seconds of looper time let timed steps, such as the splash delay, run before
            // the next screen is looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Thumbnails load on background threads and land on the main thread.
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of 100 ms real sleep give background threads about three seconds, and
            // idling after each round runs the results they posted.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("The screen of " + activity.getClass().getSimpleName() + " shows:");
        print(root, "  ");
        // The bitmap takes the laid-out size of the window, and under the class's native graphics
        // mode the drawing holds real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static boolean click(View view, String text) {
        // Searches depth first for the first shown TextView whose text equals the given text. If
        // clicking it calls no listener, performClick returns false and its parent is clicked
        // instead.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view.performClick() || ((View) view.getParent()).performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        // The bottom navigation is printed as one line, for example "tabs: [Photos] Library", with
        // the selected title in brackets; its children are not printed.
        if (view instanceof BottomNavigationView) {
            BottomNavigationView tabs = (BottomNavigationView) view;
            StringBuilder line = new StringBuilder(indent + "tabs:");
            for (int i = 0; i < tabs.getMenu().size(); i++) {
                boolean selected = tabs.getMenu().getItem(i).getItemId() == tabs.getSelectedItemId();
                line.append(selected ? " [" : " ").append(tabs.getMenu().getItem(i).getTitle()).append(selected ? "]" : "");
            }
            System.out.println(line);
            return;
        }
        if (view instanceof CollapsingToolbarLayout) {
            System.out.println(indent + "title \"" + ((CollapsingToolbarLayout) view).getTitle() + "\"");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter<?> list = ((RecyclerView) view).getAdapter();
            // A list prints its item count and, when it is a ListAdapter, the display name of each
            // MediaItem, for example "a list of 2 items beach.jpg city.jpg".
            StringBuilder line = new StringBuilder(indent + "a list of " + list.getItemCount() + " items");
            if (list instanceof ListAdapter) {
                for (Object item : ((ListAdapter<?, ?>) list).getCurrentList()) {
                    line.append(item instanceof MediaItem ? " " + ((MediaItem) item).displayName : "");
                }
            }
            System.out.println(line);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are printed with the same indent, so the outline is flat and only the
                // order of views shows.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
