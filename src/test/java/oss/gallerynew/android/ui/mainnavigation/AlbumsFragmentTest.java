/*
 * Robolectric tests of the Albums tab of MainActivity, driven through real views and touch-free
 * clicks. The static helpers open, select, shown and idle are reused by the other tests in this
 * package: open builds the activity, answers its permission request as granted, then picks a tab,
 * and every step drains the main looper so fragment transactions and posted work finish before
 * views are read. Each test serves its media from the temporary folder before calling open, so the
 * app finds them once allowed. The tests cover listing and opening an album, the pinch column
 * limits and the empty state with its two buttons.
 */
package oss.gallerynew.android.ui.mainnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.FavoritesAdapter;
import oss.gallerynew.android.R;
import oss.gallerynew.android.SettingActivity;
import oss.gallerynew.android.TestMedia;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.ui.album.AlbumInfoFragment;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;
import utils.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class AlbumsFragmentTest {
    /**
     * Each test gets a fresh root that JUnit deletes afterwards, so files served in one test never
     * show up in another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The main screen, the media allowed when Library asks, then the given tab. */
    static MainActivity open(int tab) {
        // Robolectric's setup() runs create, start, postCreate, resume and visible, so the views
        // are laid out and can be found by id.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the looper first lets work the activity posted during startup run before the
        // last permission request is read.
        idle();
        // The request's code and permission list are fed back unchanged so the activity treats the
        // result as the answer to its own request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting on the shadow before the callback means any permission check made inside
        // onRequestPermissionsResult already sees the grant.
        shadowOf(activity).grantPermissions(PermissionUtils.permissions);
        // Each 0 equals PackageManager.PERMISSION_GRANTED, so both reported results read as
        // allowed.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        // The tab is chosen only after the grant, so its fragment loads media that can now be
        // read.
        select(activity, tab);
        return activity;
    }

    /**
     * setSelectedItemId goes through the same listener as a tap on the tab; the idle lets the
     * resulting fragment transaction commit so shown() returns the new fragment.
     */
    static void select(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(tab);
        idle();
    }

    /**
     * Returns whatever fragment occupies the container; callers cast it, so a different fragment
     * fails the test with a ClassCastException.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheAlbumsAndOpensOneUnderItsName() throws Exception {
        // Camera holds two files and Trips one, which is where the expected "Camera 2" and "Trips
        // 1" come from.
        TestMedia.serve(folder.getRoot(), "Camera/a.jpg", "Trips/b.jpg", "Camera/c.png");
        MainActivity activity = open(R.id.albumsTab);
        AlbumsFragment albums = (AlbumsFragment) shown(activity);
        assertEquals("Albums", albums.binding.collapsingToolbar.getTitle().toString());
        RecyclerViewScale grid = albums.binding.recyclerView;
        List<String> shown = new ArrayList<>();
        View trips = null;
        // Each laid-out item gives a "name count" string, and the Trips item view is kept for the
        // click below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            String name = ((TextView) item.findViewById(R.id.name)).getText().toString();
            shown.add(name + " " + ((TextView) item.findViewById(R.id.count)).getText());
            trips = name.equals("Trips") ? item : trips;
        }
        // Sorting makes the check independent of the order the grid shows the albums in.
        shown.sort(null);
        assertEquals(List.of("Camera 2", "Trips 1"), shown);

        // Tapping the album replaces the container with AlbumInfoFragment; the idle commits that
        // transaction.
        trips.performClick();
        idle();
        AlbumInfoFragment album = (AlbumInfoFragment) shown(activity);
        assertEquals("Trips", album.binding.collapsingToolbar.getTitle().toString());
        // The album's list holds only b.jpg, the one file served under Trips.
        FavoritesAdapter media = (FavoritesAdapter) album.adapterLazy.getValue();
        assertEquals("b.jpg", media.getCurrentList().get(0).displayName);
        assertEquals(1, album.binding.recyclerView.getChildCount());
        assertEquals(View.GONE, album.mAdConternerview.getVisibility());
        // The tap records a start of GalleryPagerActivity, read back from the shadow, and leaves
        // App.mediaList equal to the album's list.
        album.binding.recyclerView.getChildAt(0).performClick();
        assertEquals(GalleryPagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(media.getCurrentList(), App.mediaList);

        MaterialToolbar toolbar = album.binding.toolbar;
        // Clicking every ImageButton child reaches the toolbar's navigation button without its id;
        // the test then expects the albums grid back in the container.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertTrue(shown(activity) instanceof AlbumsFragment);
    }

    @Test
    public void pinchKeepsOneToThreeColumns() throws Exception {
        // No media are needed, since only the column count of the grid is checked.
        TestMedia.serve(folder.getRoot());
        RecyclerViewScale grid = ((AlbumsFragment) shown(open(R.id.albumsTab))).binding.recyclerView;
        // Both fingers stay on one row 20 px above the grid's bottom edge.
        float y = grid.getHeight() - 20;
        // The fingers start 240 px apart (40 to 280) and spread to 280 then 300 px apart; this
        // leaves 3 columns, the upper limit here.
        LibraryFragmentTest.pinch(grid, y, 40, 280, 20, 300, 10, 310);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Each pinch closes 320 px apart to 270 then 260; three of them from 3 columns end at 1,
        // the lower limit.
        for (int i = 0; i < 3; i++) {
            LibraryFragmentTest.pinch(grid, y, 0, 320, 25, 295, 30, 290);
        }
        assertEquals(1, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void withoutMediaShowsTheEmptyStateAndItsButtonsOpenSearchAndSettings() throws Exception {
        // With an empty folder there are no albums, so the empty state with its own message shows.
        TestMedia.serve(folder.getRoot());
        MainActivity activity = open(R.id.albumsTab);
        AlbumsFragment albums = (AlbumsFragment) shown(activity);
        assertEquals(View.VISIBLE, albums.binding.emptyState.getRoot().getVisibility());
        assertEquals("No albums yet", albums.binding.emptyState.message.getText().toString());

        // The secondary button starts SettingActivity; Robolectric records the intent instead of
        // launching it.
        albums.binding.secondaryAction.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The primary button swaps in SearchFragment, which needs the idle to commit.
        albums.binding.primaryAction.performClick();
        idle();
        assertTrue(shown(activity) instanceof SearchFragment);
    }
}
