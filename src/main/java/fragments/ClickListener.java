package fragments;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import oss.gallerynew.android.SettingActivity;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.ui.mainnavigation.SearchFragment;

/**
 * A tab's toolbar buttons (Library's; Albums' and Favorites' through their own names): mode 0
 * (search) opens the search screen, mode 1 (menu) the settings.
 */
public class ClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int mode;

    public ClickListener(Fragment fragment, int mode) {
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
