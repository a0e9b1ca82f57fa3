/*
 * Runs the two-step PIN creation screen: the user enters a four-digit PIN and then repeats it.
 * Only a matching repeat is written to the shared preferences, together with the PinLock flag,
 * after which SettingActivity opens. Progress is kept in the static pass counter and the passe
 * string; onCreate clears both, and the listener reads them on each completed entry.
 */
package oss.gallerynew.android;

import android.app.Activity;
import android.content.Intent;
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

public class CreateLock extends Activity{

    public PinLockView pinLockView;
    public IndicatorDots indicatorDots;
    /**
     * 0 before the first entry and 1 after it. It stays at 1 after a mismatch, so every later
     * entry is compared with the first one.
     */
    public static int pass = 0;
    /**
     * Holds the first entry until a matching repeat arrives.
     */
    public static String passe = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.screen_createlock);
        // A new screen starts from its first entry.
        pass = 0;
        passe = "";
        pinLockView = (PinLockView) findViewById(R.id.pin_lock_views);

        indicatorDots = (IndicatorDots) findViewById(R.id.indicator_dotss);

        pinLockView.indicatorDots = indicatorDots;
        pinLockView.setPinLockListener(pinListener);
        // onComplete fires once four digits have been entered.
        pinLockView.setPinLength(4);
        pinLockView.setTextColor(ContextCompat.getColor(this, R.color.white));
        indicatorDots.setIndicatorType(IndicatorDots.FILL_WITH_ANIMATION);

        RelativeLayout Rel_forgatepss = (RelativeLayout) findViewById(R.id.rel_forgatepss);
        // The layout is shared with CreateUnLock, and its forgot-password link is hidden here, so
        // this screen offers no way to reach ForggatePassword.
        Rel_forgatepss.setVisibility(View.GONE);
    }

    public PinLockListener pinListener = new PinLockListener() {
        @Override
        public void onComplete(String pin) {
            Log.d("PinLockView", "Pin complete");
            // The first entry is stored, the second one has to repeat it
            if (pass == 0) {
                // Example: entering 1357 sets pass to 1 and passe to "1357", then clears the dots
                // for the repeat.
                pass++;
                passe = pin;
                Toast.makeText(CreateLock.this, "Repeat Pin Set", Toast.LENGTH_SHORT).show();
                pinLockView.resetPinLockView();
                return;
            } else if (pass >= 1) {
                // Repeating 1357 saves it. Entering 2468 shows the error and waits for another
                // repeat, which is still checked against 1357.
                if (passe.equals(pin)) {

                    // Each write is committed right away. If App.editor is null, nothing is saved,
                    // but the success toast and the move to SettingActivity still happen.
                    if (App.editor != null) {
                        App.editor.putString("KEYPass", pin);
                    }
                    if (App.editor != null) {
                        App.editor.commit();
                    }
                    if (App.editor != null) {
                        App.editor.putBoolean("PinLock", true);
                    }
                    if (App.editor != null) {
                        App.editor.commit();
                    }
                    Toast.makeText(CreateLock.this, "Successfully Pin Set", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent(CreateLock.this, SettingActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from SettingActivity does not
                    // return to PIN creation.
                    finish();
                } else {
                    Toast.makeText(CreateLock.this, "Wrong Please Try Again!", Toast.LENGTH_SHORT).show();
                    pinLockView.resetPinLockView();
                }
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
