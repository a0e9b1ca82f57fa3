package oss.gallerynew.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import oss.gallerynew.android.PinlockViewActivity;
import oss.gallerynew.android.R;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.main.MainActivity;

/**
 * The launcher. With a PIN lock set, a launch goes to the PIN screen first, which starts this
 * screen again (without the launcher's action) once the right PIN is entered. Otherwise the splash
 * shows briefly and the main screen takes its place.
 */
public class SplashScreenActivity extends Activity {
    public static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && App.isPinLockEnabled()) {
            startActivity(new Intent(this, PinlockViewActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
