/*
 * Guards entry to the app: the user types a four-digit PIN, which is compared with the stored one,
 * or with a built-in default when none is stored. A match restarts the app at SplashScreenActivity
 * in a fresh task; a miss shows a toast and clears the dots. The forgot-password link opens
 * ForggatePassword with flags set so that its back arrow returns here.
 */
package oss.gallerynew.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import oss.gallerynew.android.PinlockViewscreen.IndicatorDots;
import oss.gallerynew.android.PinlockViewscreen.PinLockListener;
import oss.gallerynew.android.PinlockViewscreen.PinLockView;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.SplashScreenActivity;

public class PinlockViewActivity extends Activity {

    public PinLockView pinLockView;
    public IndicatorDots indicatorDots;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pinlock_view);

        RelativeLayout Rel_forgatepss = (RelativeLayout) findViewById(R.id.rel_forgatepss);
        Rel_forgatepss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both flags are written, so a value left behind by CreateUnLock cannot redirect
                // ForggatePassword's back arrow.
                ForggatePassword.openedFromUnlock = false;
                ForggatePassword.openedFromPinLock = true;
                Intent intent = new Intent(PinlockViewActivity.this, ForggatePassword.class);
                startActivity(intent);
                finish();
            }
        });
        pinLockView =  findViewById(R.id.pin_lock_view);

        indicatorDots = (IndicatorDots) findViewById(R.id.indicator_dots);

        pinLockView.indicatorDots = indicatorDots;
        pinLockView.setPinLockListener(pinListener);
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));
        indicatorDots.setIndicatorType(IndicatorDots.FILL_WITH_ANIMATION);

    }

    public final PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            Log.d("PinLockView", "Pin complete");
            String savedPin = null;
            SharedPreferences preferences = App.preferences;
            if (preferences != null) {
                // Reads the same KEYPass value that CreateLock writes and CreateUnLock resets.
                savedPin = preferences.getString("KEYPass", "1234");
            }
            if (savedPin.equals(pin)){
                Log.d("PinLockView", "Lock Open Success ");
                Intent intent = new Intent(PinlockViewActivity.this,SplashScreenActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, including
                // this one. So no finish() call is needed, and back cannot return to the lock
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                  Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }else {
                Toast.makeText(PinlockViewActivity.this, "Your Pin Wrong!", Toast.LENGTH_SHORT).show();
                // Only a wrong entry resets the view. After a match it is left as it is while the
                // task is cleared.
                pinLockView.resetPinLockView();
                Log.d("PinLockView", "Lock Open Not-Success ");
            }

        }

        @Override
        public void onPinChange(int pinLength, String intermediatePin) {
            Log.d("PinLockView", "Pin changed, new length " + pinLength);
        }

        @Override
        public void onEmpty() {
            Log.d("PinLockView", "Pin empty");
        }
    };

}
