package oss.gallerynew.android.main;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.mainnavigation.AlbumsFragment;
import oss.gallerynew.android.ui.mainnavigation.FavoritesFragment;
import oss.gallerynew.android.ui.mainnavigation.ForYouFragment;
import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;

/**
 * The main screen: the tabs For You, Library, Albums and Favorites over a bottom navigation bar,
 * opening on Library. Its view-model store holds the view models its screens share. Search and an
 * album's screen open over the tab, and Back returns to it.
 */
public class MainActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView tabs = findViewById(R.id.bottomNavigation);
        tabs.setOnItemSelectedListener(this);
        if (savedInstanceState == null) {
            tabs.setSelectedItemId(R.id.libraryTab);
        }
    }

    /**
     * Shows the chosen tab in place of the screens open before it. A selection mode open in the old
     * tab closes first: its actions work on that tab's grid.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment tab;
        int id = item.getItemId();
        if (id == R.id.libraryTab) {
            tab = new LibraryFragment();
        } else if (id == R.id.forYouTab) {
            tab = new ForYouFragment();
        } else if (id == R.id.albumsTab) {
            tab = new AlbumsFragment();
        } else if (id == R.id.favoritesTab) {
            tab = new FavoritesFragment();
        } else {
            return false;
        }
        if (App.actionMode != null) {
            App.actionMode.finish();
        }
        FragmentManager fragments = getSupportFragmentManager();
        fragments.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragments.beginTransaction().replace(R.id.fragmentContainer, tab).commit();
        return true;
    }

    /**
     * Opens a screen (Search, an album) over the current one; Back returns.
     */
    public void open(Fragment screen) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, screen).addToBackStack(null).commit();
    }

    /**
     * Opens an album's screen (AlbumInfoFragment) with the album's name under "albumNameKey".
     */
    public void openAlbum(Fragment albumScreen, String albumName) {
        Bundle arguments = new Bundle();
        arguments.putString("albumNameKey", albumName);
        albumScreen.setArguments(arguments);
        open(albumScreen);
    }
}
