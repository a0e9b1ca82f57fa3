/*
 * Builds the settings screen: each row gets a click listener from the settings package, and the
 * RatesUs preference decides whether the rate-us row is shown. Either the lock row or the unlock
 * row is visible, never both, depending on whether a PIN lock is enabled. CreateLock and
 * CreateUnLock return here by starting a new SettingActivity, so the rows are worked out again
 * after the PinLock flag changes.
 */
package oss.gallerynew.android;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import helpers.AdLoader;

import androidx.appcompat.app.AppCompatActivity;

import settings.AboutListener;
import settings.BackButtonAltListener;
import settings.BackButtonListener;
import settings.CloseButtonListener;
import settings.LockListener;
import settings.PrivacyPolicyListener;
import settings.RateUsListener;
import settings.RateUsPromptListener;
import settings.ShareListener;
import settings.UnlockListener;

import java.util.Random;

import oss.gallerynew.android.main.App;

public class SettingActivity extends AppCompatActivity {
    public RelativeLayout settingsScreen;
    public RelativeLayout rateUsView;
    public RelativeLayout aboutView;
    public RelativeLayout lockView;
    public RelativeLayout unlockView;
    /**
     * Copied from the RatesUs preference in onCreate. It decides both the rate-us row's visibility
     * and which listener the row gets.
     */
    public boolean rateUsShown;
    public AdLoader adLoader;

    public SettingActivity() {
        new Random();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_screen);
        Boolean rateUs = null;
        SharedPreferences preferences = App.preferences;
        if (preferences != null) {
            // Defaults to false when the key is missing, which hides the rate-us row.
            rateUs = preferences.getBoolean("RatesUs", false);
        }
        this.rateUsShown = rateUs;
        this.adLoader = new AdLoader(this);
        if (App.isHouseAdEnabled()) {
            // Set only when house ads are enabled; otherwise AdLoader keeps its own setting.
            adLoader.setAdFrequency(8);
        }
        this.settingsScreen = (RelativeLayout) findViewById(R.id.rel_Settingscreen);

        ((ImageView) findViewById(R.id.ic_backbtn)).setOnClickListener(new BackButtonListener(this));
        ((ImageView) findViewById(R.id.id_close)).setOnClickListener(new CloseButtonListener(this));
        ((ImageView) findViewById(R.id.ic_backbtn)).setOnClickListener(new BackButtonAltListener(this));
        ((RelativeLayout) findViewById(R.id.view_privacypolicy)).setOnClickListener(new PrivacyPolicyListener(this));
        ((RelativeLayout) findViewById(R.id.view_shareus)).setOnClickListener(new ShareListener(this));

        this.rateUsView = (RelativeLayout) findViewById(R.id.view_rateus);
        // True shows the row with RateUsListener. False hides it, though RateUsPromptListener is
        // still attached.
        if (this.rateUsShown) {
            this.rateUsView.setVisibility(View.VISIBLE);
            this.rateUsView.setOnClickListener(new RateUsListener(this));
        } else {
            this.rateUsView.setVisibility(View.GONE);
            this.rateUsView.setOnClickListener(new RateUsPromptListener(this));
        }
        this.aboutView = (RelativeLayout) findViewById(R.id.view_about);
        this.lockView = (RelativeLayout) findViewById(R.id.view_lockbutton);
        this.unlockView = (RelativeLayout) findViewById(R.id.view_unlockbutton);

        // The lock and unlock rows are chosen only here in onCreate. A new instance started by the
        // PIN screens reads the lock state again.
        if (App.isPinLockEnabled()) {
            this.lockView.setVisibility(View.GONE);
            this.unlockView.setVisibility(View.VISIBLE);
        } else {
            this.lockView.setVisibility(View.VISIBLE);
            this.unlockView.setVisibility(View.GONE);
        }
        this.aboutView.setOnClickListener(new AboutListener(this));
        this.lockView.setOnClickListener(new LockListener(this));
        this.unlockView.setOnClickListener(new UnlockListener(this));
    }
}
