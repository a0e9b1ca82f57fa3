/*
 * Robolectric test following favorites from the Library tab's selection mode to the Favorites tab.
 * Items marked with the action mode's favorite action must be stored so that a new
 * FavoritesViewModel built on the same base context reads them back, must appear in the Favorites
 * grid, and can then be removed from favorites or shared there. App.actionMode is the static the
 * test reaches each action mode's menu through, and the helpers come from AlbumsFragmentTest and
 * LibraryFragmentTest.
 */
package oss.gallerynew.android.ui.mainnavigation;

import static oss.gallerynew.android.ui.mainnavigation.AlbumsFragmentTest.idle;
import static oss.gallerynew.android.ui.mainnavigation.AlbumsFragmentTest.open;
import static oss.gallerynew.android.ui.mainnavigation.AlbumsFragmentTest.select;
import static oss.gallerynew.android.ui.mainnavigation.AlbumsFragmentTest.shown;
import static oss.gallerynew.android.ui.mainnavigation.LibraryFragmentTest.press;
import static oss.gallerynew.android.ui.mainnavigation.LibraryFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adapters.FavoritesAdapter;
import media.MediaItem;
import oss.gallerynew.android.R;
import oss.gallerynew.android.TestMedia;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.viewmodel.FavoritesViewModel;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void favoritesMarkedInLibraryStayAcrossStartsAndCanBeRemovedOrShared() throws Exception {
        // Three images, so two can be marked while one stays unmarked.
        TestMedia.serve(folder.getRoot(), "Camera/a.jpg", "Camera/b.jpg", "Trips/c.jpg");
        MainActivity activity = open(R.id.favoritesTab);
        FavoritesFragment favorites = (FavoritesFragment) shown(activity);
        // Before anything is marked, the Favorites tab shows its empty state.
        assertEquals(View.VISIBLE, favorites.binding.emptyState.getRoot().getVisibility());

        select(activity, R.id.libraryTab);
        LibraryFragment library = (LibraryFragment) shown(activity);
        // A 1000 ms hold starts selection mode on item 0, then a 50 ms tap adds item 1.
        press(library.binding.recyclerView, 0, 1000);
        press(library.binding.recyclerView, 1, 50);
        // The first two positions are the ones pressed, so they are what should become favorites.
        List<MediaItem> marked = library.getAdapter().getCurrentList().subList(0, 2);
        // performIdentifierAction runs the menu item as if tapped; the idle lets the work it posts
        // finish.
        App.actionMode.getMenu().performIdentifierAction(R.id.actionFavorite, 0);
        idle();

        // The app started again, on the same storage, reads them.
        Application restarted = new Application() {
            {
                // An anonymous Application can call the protected attachBaseContext in its
                // instance initializer, giving it the running app's base context.
                attachBaseContext(activity.getApplication().getBaseContext());
            }
        };
        // Both sides go through ids(), so the stored order of favorites does not matter.
        assertEquals(ids(marked), ids(new FavoritesViewModel(restarted).favorites.getValue()));

        select(activity, R.id.favoritesTab);
        // The fragment is looked up again after the tab change, since the container now holds a
        // new FavoritesFragment.
        favorites = (FavoritesFragment) shown(activity);
        assertEquals(ids(marked), ids(favorites.getAdapter().getCurrentList()));
        assertEquals(View.GONE, favorites.binding.emptyState.getRoot().getVisibility());
        assertEquals(2, favorites.binding.recyclerView.getChildCount());

        // A long press on the first favorite selects it; the delete-favorite action then takes it
        // out of favorites.
        press(favorites.binding.recyclerView, 0, 1000);
        MediaItem removed = favorites.getAdapter().getCurrentList().get(0);
        App.actionMode.getMenu().performIdentifierAction(R.id.actionDeleteFavorite, 0);
        // The lambda below needs an effectively final variable, and favorites was reassigned
        // above, so the adapter is held in its own local.
        FavoritesAdapter adapter = favorites.getAdapter();
        // The list update lands through other threads, so the test polls until one favorite is
        // left.
        waitFor(() -> adapter.getCurrentList().size() == 1);
        List<MediaItem> left = favorites.getAdapter().getCurrentList();
        assertEquals(1, left.size());
        assertEquals(false, left.contains(removed));
        // The Library still lists all three items, so removing a favorite leaves the media in
        // place.
        assertEquals(3, library.getAdapter().getCurrentList().size());

        press(favorites.binding.recyclerView, 0, 1000);
        App.actionMode.getMenu().performIdentifierAction(R.id.actionShare, 0);
        // The started intent is a chooser whose EXTRA_INTENT carries the send intent with the
        // shared item's uri.
        Intent offered = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(left.get(0).uri, offered.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing ends the action mode, which clears the static.
        assertEquals(null, App.actionMode);
    }

    /**
     * Copies the ids and sorts them ascending, so two lists compare equal when they hold the same
     * ids in any order; duplicates are kept.
     */
    private static List<Long> ids(List<MediaItem> items) {
        List<Long> ids = new ArrayList<>();
        for (MediaItem item : items) {
            ids.add(item.id);
        }
        ids.sort(null);
        return ids;
    }
}
