package navigation;

import fragments.ClickListener;

import oss.gallerynew.android.ui.mainnavigation.AlbumsFragment;

/**
 * The Albums tab's toolbar buttons: as Library's (0 search, 1 settings).
 */
public final class AlbumsClickListener extends ClickListener {
    public AlbumsClickListener(AlbumsFragment fragment, int mode) {
        super(fragment, mode);
    }
}
