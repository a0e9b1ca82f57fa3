package navigation;

import fragments.ClickListener;

import oss.gallerynew.android.ui.mainnavigation.FavoritesFragment;

/**
 * The Favorites tab's toolbar buttons: as Library's (0 search, 1 settings).
 */
public final class FavoritesClickListener extends ClickListener {
    public FavoritesClickListener(FavoritesFragment fragment, int mode) {
        super(fragment, mode);
    }
}
