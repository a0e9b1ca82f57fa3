/*
 * Finishes the settings activity on click; BackButtonAltListener reuses it unchanged.
 */
package settings;

import android.view.View;

import oss.gallerynew.android.SettingActivity;

/**
 * Settings' close icon: leaves the screen.
 */
public class CloseButtonListener implements View.OnClickListener {
    public final SettingActivity activity;

    public CloseButtonListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishing directly bypasses any registered back callbacks.
        activity.finish();
    }
}
