package ic;

import android.view.View;

import oss.gallerynew.android.SettingActivity;

/**
 * Settings' back arrow: leaves the screen.
 */
public class BackButtonAltListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BackButtonAltListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
