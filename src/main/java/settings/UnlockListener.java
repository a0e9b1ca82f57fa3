package settings;

import android.content.Intent;
import android.view.View;

import oss.gallerynew.android.CreateUnLock;
import oss.gallerynew.android.SettingActivity;

/**
 * The unlock row: the PIN is asked before the lock is removed.
 */
public class UnlockListener implements View.OnClickListener {
    public final SettingActivity activity;

    public UnlockListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CreateUnLock.class));
        activity.finish();
    }
}
