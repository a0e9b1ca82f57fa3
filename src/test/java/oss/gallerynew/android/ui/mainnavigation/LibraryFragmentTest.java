/*
 * Robolectric tests of the Library tab: listing and thumbnails, pinch limits of four to eight
 * columns, the empty state, tap to open the pager, and selection mode entered by long press with
 * its share, favorite and delete actions, its end on a tab change, and the search screen. The
 * class also provides the gesture helpers pinch and press and the polling waitFor that the other
 * tests in this package use. Gestures are built as MotionEvents and dispatched straight to the
 * grid; press moves the main looper's clock so a long press can fire. The statics App.actionMode,
 * App.mediaList and LibraryFragment.lastPosition are read to see what the UI did.
 */
package oss.gallerynew.android.ui.mainnavigation;

import static oss.gallerynew.android.ui.mainnavigation.AlbumsFragmentTest.idle;
import static oss.gallerynew.android.ui.mainnavigation.AlbumsFragmentTest.open;
import static oss.gallerynew.android.ui.mainnavigation.AlbumsFragmentTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import adapters.FavoritesAdapter;
import media.MediaItem;
import oss.gallerynew.android.R;
import oss.gallerynew.android.TestMedia;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by start, so later checks can read the intents this activity started.
     */
    private MainActivity activity;

    /** The app opened on the media, which it may read once Library asks. */
    private LibraryFragment start(String... media) throws Exception {
        // Media are served before open, so they exist when Library reads them after the grant.
        TestMedia.serve(folder.getRoot(), media);
        activity = open(R.id.libraryTab);
        return (LibraryFragment) shown(activity);
    }

    /** Gives work on other threads (the grid's list differ, the thumbnails' decoder) time to end. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times 10 ms apart, about 3 s, idling the main looper each round so
        // results posted back from other threads get delivered; on timeout it returns without
        // failing, and the caller's assertions decide.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void opensOnLibraryListingTheMediaOnceAllowed() throws Exception {
        LibraryFragment library = start("Camera/a.jpg", "Camera/b.png", "Trips/c.mp4");
        assertEquals("Library", library.binding.collapsingToolbar.getTitle().toString());
        List<String> names = new ArrayList<>();
        // Names come from the adapter's list and are sorted, so the order shown does not matter.
        for (MediaItem item : library.getAdapter().getCurrentList()) {
            names.add(item.displayName);
        }
        names.sort(null);
        assertEquals(List.of("a.jpg", "b.png", "c.mp4"), names);
        assertEquals(View.GONE, library.binding.emptyState.getRoot().getVisibility());
        assertEquals(3, library.binding.recyclerView.getChildCount());
        ImageView thumbnail = library.binding.recyclerView.getChildAt(0).findViewById(R.id.image);
        // The thumbnail arrives from another thread, so the test waits for a drawable to be set.
        waitFor(() -> thumbnail.getDrawable() != null);
        assertNotNull(thumbnail.getDrawable());
    }

    @Test
    public void pinchChangesTheColumnsWithinFourToEight() throws Exception {
        // Files served at the folder's root, outside any album folder.
        LibraryFragment library = start("a.jpg", "b.jpg");
        RecyclerViewScale grid = library.binding.recyclerView;
        float y = grid.getHeight() - 20;
        // Five spreads from the default reach 8 columns and stop there; the adapter's spanCount
        // must follow the layout manager.
        for (int i = 0; i < 5; i++) {
            pinch(grid, y, 40, 280, 20, 300, 10, 310);
        }
        assertEquals(8, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, library.getAdapter().spanCount);
        // Five closing pinches bring it down to 4, the lower limit.
        for (int i = 0; i < 5; i++) {
            pinch(grid, y, 0, 320, 25, 295, 30, 290);
        }
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, library.getAdapter().spanCount);
    }

    /** Two fingers at x[0] and x[1] move to x[2] and x[3], then, 0.4 s later, to x[4] and x[5]. */
    static void pinch(View view, float y, float... x) {
        // The looper's clock is not moved; only the event times differ, stepping 20, 420, 440 and
        // 460 ms after the shared down time.
        long down = SystemClock.uptimeMillis();
        // Pointer index 1 shifted into the action's index bits, so the POINTER_DOWN and POINTER_UP
        // below name the second finger; with a shift of 8 this is 256.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The first finger goes down alone at x[0]; the second joins with both pointers listed.
        view.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_DOWN, y, x[0]));
        view.dispatchTouchEvent(touch(down, down, MotionEvent.ACTION_POINTER_DOWN | second, y, x[0], x[1]));
        view.dispatchTouchEvent(touch(down, down + 20, MotionEvent.ACTION_MOVE, y, x[2], x[3]));
        view.dispatchTouchEvent(touch(down, down + 420, MotionEvent.ACTION_MOVE, y, x[4], x[5]));
        // The second finger lifts at its last spot, then the first, ending the gesture.
        view.dispatchTouchEvent(touch(down, down + 440, MotionEvent.ACTION_POINTER_UP | second, y, x[4], x[5]));
        view.dispatchTouchEvent(touch(down, down + 460, MotionEvent.ACTION_UP, y, x[4]));
        // Lets work the grid posted in response to the gesture run before callers check the column
        // count.
        idle();
    }

    /**
     * Builds one event with a pointer per x value; pointer ids are the array indexes and all
     * pointers share y.
     */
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
        // After the coordinates come metaState 0, buttonState 0, x and y precision 1, deviceId 0,
        // edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(down, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void anEmptyLibraryShowsTheEmptyState() throws Exception {
        // No files at all, so the message names both photos and videos.
        LibraryFragment library = start();
        assertEquals(View.VISIBLE, library.binding.emptyState.getRoot().getVisibility());
        assertEquals("No photos or videos yet", library.binding.emptyState.message.getText().toString());
    }

    @Test
    public void tapOpensThePagerAtThatItem() throws Exception {
        LibraryFragment library = start("a.jpg", "b.jpg", "c.mp4");
        // A 50 ms press is well short of a long press, so it counts as a tap.
        press(library, 1, 50);
        assertPagerOpenedAt(library.getAdapter(), 1);
        // A plain tap opens the pager without starting selection mode.
        assertNull(App.actionMode);
    }

    @Test
    public void longPressThenTapSelectsAndShareOffersTheirUris() throws Exception {
        LibraryFragment library = start("a.jpg", "b.jpg", "c.png");
        List<MediaItem> shown = library.getAdapter().getCurrentList();
        // Holding 1000 ms lets the long press fire and start the action mode.
        press(library, 0, 1000);
        assertNotNull(App.actionMode);
        // Once selecting, a short tap adds item 2 to the selection instead of opening the pager.
        press(library, 2, 50);
        App.actionMode.getMenu().performIdentifierAction(R.id.actionShare, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Positions 0 and 2 were selected, and their uris must come in that order.
        assertEquals(List.of(shown.get(0).uri, shown.get(2).uri), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());
        // Sharing ends the action mode and clears the selection.
        assertNull(App.actionMode);
        assertFalse(library.selectionTracker.hasSelection());
    }

    @Test
    public void anotherTabClosesTheSelectionMode() throws Exception {
        LibraryFragment library = start("a.jpg", "b.jpg");
        press(library, 0, 1000);
        // Switching tabs ends the action mode and clears the selection.
        AlbumsFragmentTest.select(activity, R.id.albumsTab);
        assertNull(App.actionMode);
        assertFalse(library.selectionTracker.hasSelection());
    }

    @Test
    public void favoriteMakesTheSelectedItemsFavorites() throws Exception {
        LibraryFragment library = start("a.jpg", "b.jpg", "c.jpg");
        List<MediaItem> shown = library.getAdapter().getCurrentList();
        press(library, 1, 1000);
        press(library, 2, 50);
        App.actionMode.getMenu().performIdentifierAction(R.id.actionFavorite, 0);
        idle();
        // Compared as sets, so the order favorites are stored in does not matter.
        assertEquals(Set.of(shown.get(1), shown.get(2)), new HashSet<>(library.getFavoritesViewModel().favorites.getValue()));
        assertNull(App.actionMode);
    }

    @Test
    public void deleteAskedAndAllowedRemovesTheItemEverywhere() throws Exception {
        LibraryFragment library = start("a.jpg", "b.jpg");
        MediaItem doomed = library.getAdapter().getCurrentList().get(0);
        // Marked as a favorite first, so the test can check the delete removes it from favorites
        // too.
        library.getFavoritesViewModel().addFavorite(doomed);
        press(library, 0, 1000);
        App.actionMode.getMenu().performIdentifierAction(R.id.actionDelete, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's title counts the selected items, here one.
        assertEquals("Delete 1 Item?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TestMedia.allowDelete(activity);
        // The list update arrives through other threads, so the test polls until one item is left.
        waitFor(() -> library.getAdapter().getCurrentList().size() == 1);
        // Files were served at the root, so the display name alone locates the file on disk.
        assertFalse(new File(folder.getRoot(), doomed.displayName).exists());
        assertEquals(1, library.getAdapter().getCurrentList().size());
        assertFalse(library.getAdapter().getCurrentList().contains(doomed));
        assertFalse(library.getFavoritesViewModel().favorites.getValue().contains(doomed));
    }

    @Test
    public void searchButtonOpensSearchThatFindsByName() throws Exception {
        // Two of the three names contain "beach".
        LibraryFragment library = start("beach.jpg", "beach2.mp4", "city.jpg");
        library.binding.primaryAction.performClick();
        idle();
        SearchFragment search = (SearchFragment) shown(activity);
        assertEquals(View.VISIBLE, search.binding.searchView.getVisibility());
        FavoritesAdapter results = (FavoritesAdapter) search.adapterLazy.getValue();
        // Setting the query without submitting already filters; the results arrive asynchronously.
        search.binding.searchView.setQuery("beach", false);
        waitFor(() -> results.getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (MediaItem item : results.getCurrentList()) {
            names.add(item.displayName);
        }
        names.sort(null);
        assertEquals(List.of("beach.jpg", "beach2.mp4"), names);
        assertEquals(View.GONE, search.binding.emptyState.getRoot().getVisibility());
        // Tapping the second result opens the pager at position 1 over the search results, not the
        // full library.
        press(search.binding.recyclerView, 1, 50);
        assertPagerOpenedAt(results, 1);
        // A submitted query that matches nothing empties the results and shows the empty state.
        search.binding.searchView.setQuery("zzz", true);
        waitFor(() -> results.getItemCount() == 0);
        assertEquals(0, results.getItemCount());
        assertEquals(View.VISIBLE, search.binding.emptyState.getRoot().getVisibility());
        // Back returns from search to the Library tab.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof LibraryFragment);
    }

    private void assertPagerOpenedAt(FavoritesAdapter adapter, int position) {
        // Reads the latest recorded start, which must be the pager.
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryPagerActivity.class.getName(), pager.getComponent().getClassName());
        // The pager's list must be exactly the list the tapped adapter showed, and lastPosition
        // the tapped position.
        assertEquals(adapter.getCurrentList(), App.mediaList);
        assertEquals(position, LibraryFragment.lastPosition);
    }

    /** A finger on the grid's item at that position, held for holdMillis. */
    private static void press(LibraryFragment library, int position, long holdMillis) {
        press(library.binding.recyclerView, position, holdMillis);
    }

    static void press(RecyclerView grid, int position, long holdMillis) {
        // The item view at that adapter position must be laid out, since its bounds place the
        // touch.
        View item = grid.getLayoutManager().findViewByPosition(position);
        // The item's bounds are relative to the grid, matching where the grid's own dispatch
        // expects coordinates, so the touch lands on the item's centre.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves the looper's clock forward by the hold, running a long-press callback if it falls
        // due; the up event is then stamped with the advanced uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click that views post on release run.
        idle();
    }
}
