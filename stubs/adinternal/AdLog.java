package adinternal;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger (the SDK is not served).
 */
public class AdLog {
    public static void warning(String message, Throwable thrown) {
        Log.w("Ads", message, thrown);
    }
}
