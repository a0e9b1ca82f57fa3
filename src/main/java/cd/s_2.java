package cd;

import android.app.Activity;

import helpers.AdLoader;

/**
 * The settings screen's ad helper: the banner loader, whose b(n) sets how many seconds a banner
 * stays before the next is requested, as setAdFrequency does on the other screens.
 */
public class s_2 extends AdLoader {
    public s_2(Activity activity) {
        super(activity);
    }

    public void b(int frequency) {
        setAdFrequency(frequency);
    }
}
