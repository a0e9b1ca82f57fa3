/*
 * Opens the policy address from a string resource with a view intent.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import oss.gallerynew.android.R;
import oss.gallerynew.android.SettingActivity;

/**
 * The privacy policy row: opens the policy's page in a browser.
 */
public class PrivacyPolicyListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PrivacyPolicyListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The address is parsed from R.string.privacy_policy_url, so it can change without code;
        // any app that handles viewing that uri may open it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }
}
