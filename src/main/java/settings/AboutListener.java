/*
 * Builds the about dialog on each click, reading the version from the package manager every time.
 */
package settings;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import oss.gallerynew.android.R;
import oss.gallerynew.android.SettingActivity;

/**
 * The about row: a dialog with the app's name and version.
 */
public class AboutListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AboutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String version;
        try {
            // Flags 0 ask only for the basic package info, which includes versionName.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the version is blank and the dialog still opens.
            version = "";
        }
        // The title is the app's label; the OK button has no listener and only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(activity.getString(R.string.version, version))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
