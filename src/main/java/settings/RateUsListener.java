/*
 * Opens the store listing for this app's own package, first through the store app's market scheme.
 * When no app takes that link, it opens the store's web page instead. ShareListener reuses the web
 * prefix.
 */
package settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import oss.gallerynew.android.SettingActivity;

/**
 * The rate-us row: opens the app's page in the store app, or in a browser without one.
 */
public class RateUsListener implements View.OnClickListener {
    public static final String STORE_WEB_PAGE = "https://play.google.com/store/apps/details?id=";

    public final SettingActivity activity;

    public RateUsListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached only when the market intent finds no handler; the same package name is
            // appended to the web prefix.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_PAGE + activity.getPackageName())));
        }
    }
}
