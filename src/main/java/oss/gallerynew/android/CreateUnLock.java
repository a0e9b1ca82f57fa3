/*
 * Removes the PIN lock once the user enters the current PIN. On a match it resets the stored PIN
 * to its default, clears the PinLock flag, restores the placeholder security question and answer,
 * and opens SettingActivity. It reuses the creation layout with its own listener. Its
 * forgot-password link sets ForggatePassword's static flags so that the back arrow on that screen
 * returns here.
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

public class CreateUnLock extends Activity{

    public PinLockView pinLockView;
    public IndicatorDots indicatorDots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.screen_createlock);
        pinLockView = (PinLockView) findViewById(R.id.pin_lock_views);

        indicatorDots = (IndicatorDots) findViewById(R.id.indicator_dotss);

        pinLockView.indicatorDots = indicatorDots;
        pinLockView.setPinLockListener(pinListener);
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));
        indicatorDots.setIndicatorType(IndicatorDots.FILL_WITH_ANIMATION);

        RelativeLayout Rel_forgatepss = (RelativeLayout) findViewById(R.id.rel_forgatepss);
        Rel_forgatepss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flags must be set before ForggatePassword starts, because its back handler
                // reads them on click. openedFromPinLock is cleared because an earlier visit from
                // the lock screen may have left it true.
                ForggatePassword.openedFromUnlock = true;
                ForggatePassword.openedFromPinLock = false;
                Intent intent = new Intent(CreateUnLock.this, ForggatePassword.class);
                startActivity(intent);
                finish();
            }
        });

    }
    public PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            Log.d("PinLockView", "Pin complete");
            String savedPin = null;
            SharedPreferences preferences = App.preferences;
            if (preferences != null) {
                // When no PIN has been stored, the entry is compared with the built-in default
                // instead.
                savedPin = preferences.getString("KEYPass", "1234");
            }
            // An exact string comparison: the four digits entered must equal the stored PIN
            // character for character.
            if (savedPin.equals(pin)){

                Toast.makeText(CreateUnLock.this, "Successfully Remove Security", Toast.LENGTH_SHORT).show();

                // Restore the default pin, question and answer
                if (App.editor != null) {
                    App.editor.putString("KEYPass", "1234");
                }
                if (App.editor != null) {
                    App.editor.commit();
                }
                if (App.editor != null) {
                    App.editor.putBoolean("PinLock", false);
                }
                if (App.editor != null) {
                    App.editor.commit();
                }
                if (App.editor != null) {
                    // ForggatePassword and SequrityQuestion_activity both compare against the
                    // placeholder question to tell that no real question has been set.
                    App.editor.putString("SequrityAnswer", "abcd");
                }
                if (App.editor != null) {
                    App.editor.commit();
                }
                if (App.editor != null) {
                    App.editor.putString("SequrityQuestion", "abcdefg");
                }
                if (App.editor != null) {
                    App.editor.commit();
                }


                Intent intent = new Intent(CreateUnLock.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }else {
                Toast.makeText(CreateUnLock.this, "Wrong Pin Please Try Again!", Toast.LENGTH_SHORT).show();
            }
            // Runs on both paths, so a wrong entry starts over with empty dots. On success it runs
            // after finish() has been requested.
            pinLockView.resetPinLockView();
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
