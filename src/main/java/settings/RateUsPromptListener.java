package settings;

import android.app.AlertDialog;
import android.view.View;

import oss.gallerynew.android.R;
import oss.gallerynew.android.SettingActivity;

/**
 * The rate-us row when rating was not offered yet: asks first, then opens the store page.
 */
public class RateUsPromptListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RateUsPromptListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_us_prompt)
                .setPositiveButton(R.string.rate_us, (dialog, which) -> new RateUsListener(activity).onClick(v))
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
