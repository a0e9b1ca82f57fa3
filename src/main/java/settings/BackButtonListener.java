package settings;

import android.view.View;

import oss.gallerynew.android.SettingActivity;

/**
 * Settings' back arrow: goes back as the system's Back does.
 */
public class BackButtonListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BackButtonListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
