/*
 * Builds a plain-text send whose only payload is this app's store web address, and shows it
 * through a chooser titled with the share_app string.
 */
package settings;

import android.content.Intent;
import android.view.View;

import oss.gallerynew.android.R;
import oss.gallerynew.android.SettingActivity;

/**
 * The share row: sends the app's store link through the system's chooser.
 */
public class ShareListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The web address is sent, not the market scheme, so whoever receives it can open it in
        // any browser.
        send.putExtra(Intent.EXTRA_TEXT, RateUsListener.STORE_WEB_PAGE + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_app)));
    }
}
