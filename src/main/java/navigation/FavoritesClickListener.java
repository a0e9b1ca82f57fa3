package navigation;

import android.content.Intent;
import android.view.View;

import oss.gallerynew.android.SettingActivity;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.ui.mainnavigation.FavoritesFragment;
import oss.gallerynew.android.ui.mainnavigation.SearchFragment;

/**
 * The Favorites tab's toolbar buttons: mode 0 (search) opens the search screen, mode 1 (menu) the
 * settings.
 */
public final class FavoritesClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;
    public final int mode;

    public FavoritesClickListener(FavoritesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            ((MainActivity) fragment.requireActivity()).open(new SearchFragment());
        } else {
            fragment.startActivity(new Intent(fragment.requireContext(), SettingActivity.class));
        }
    }
}
