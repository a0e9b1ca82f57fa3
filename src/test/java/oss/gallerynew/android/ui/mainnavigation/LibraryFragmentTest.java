package oss.gallerynew.android.ui.mainnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.FavoritesAdapter;
import media.MediaItem;
import oss.gallerynew.android.R;
import oss.gallerynew.android.TestMedia;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;
import utils.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;

    private LibraryFragment start(String... media) throws Exception {
        TestMedia.serve(folder.getRoot(), media);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(activity).grantPermissions(PermissionUtils.permissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        idle();
        return (LibraryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnLibraryListingTheMediaOnceAllowed() throws Exception {
        LibraryFragment library = start("Camera/a.jpg", "Camera/b.png", "Trips/c.mp4");
        assertEquals("Library", library.binding.collapsingToolbar.getTitle().toString());
        List<String> names = new ArrayList<>();
        for (MediaItem item : library.getAdapter().getCurrentList()) {
            names.add(item.displayName);
        }
        names.sort(null);
        assertEquals(List.of("a.jpg", "b.png", "c.mp4"), names);
        assertEquals(View.GONE, library.binding.emptyState.getRoot().getVisibility());
        assertEquals(3, library.binding.recyclerView.getChildCount());
    }

    @Test
    public void pinchChangesTheColumnsWithinFourToEight() throws Exception {
        LibraryFragment library = start("a.jpg", "b.jpg");
        RecyclerViewScale grid = library.binding.recyclerView;
        float y = grid.getHeight() - 20;
        for (int i = 0; i < 5; i++) {
            pinch(grid, y, 40, 280, 20, 300, 10, 310);
        }
        assertEquals(8, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, library.getAdapter().spanCount);
        for (int i = 0; i < 5; i++) {
            pinch(grid, y, 0, 320, 25, 295, 30, 290);
        }
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, library.getAdapter().spanCount);
    }

    /** Two fingers at x[0] and x[1] move to x[2] and x[3], then, 0.4 s later, to x[4] and x[5]. */
    private static void pinch(View view, float y, float... x) {
        long down = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, y, x[0]));
        view.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_POINTER_DOWN | second, y, x[0], x[1]));
        view.dispatchTouchEvent(touch(down, down + 20, MotionEvent.ACTION_MOVE, y, x[2], x[3]));
        view.dispatchTouchEvent(touch(down, down + 420, MotionEvent.ACTION_MOVE, y, x[4], x[5]));
        view.dispatchTouchEvent(touch(down, down + 440, MotionEvent.ACTION_POINTER_UP | second, y, x[4], x[5]));
        view.dispatchTouchEvent(touch(down, down + 460, MotionEvent.ACTION_UP, y, x[4]));
        idle();
    }

    private static MotionEvent touch(long down, long time, int action, float y, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        return MotionEvent.obtain(down, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
