package adinternal;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag registry (the SDK is not served).
 */
public class AdFlags {
    /**
     * The server's switch for loading app-open ads off the main thread.
     */
    public static final AdFlag backgroundLoadFlag = new AdFlag(false);

    /**
     * The SDK reads server-sent flag values into its cache here; no ad server is rebuilt, so the
     * defaults stand and there is nothing to read.
     */
    public static void initialize(Context context) {
    }
}
