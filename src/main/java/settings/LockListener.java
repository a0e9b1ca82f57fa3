/*
 * Starts the security question screen and closes settings in the same click.
 */
package settings;

import android.content.Intent;
import android.view.View;

import oss.gallerynew.android.SequrityQuestion_activity;
import oss.gallerynew.android.SettingActivity;

/**
 * The lock row: a PIN lock begins with the security question.
 */
public class LockListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LockListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SequrityQuestion_activity.class));
        // Finished right after starting, so settings does not stay beneath the question in the
        // back stack.
        activity.finish();
    }
}
