package adinternal;

/**
 * Stand-in for the ads SDK's built-in configuration (the SDK is not served).
 */
public class AdConfig {
    /**
     * Whether this SDK build may load ads off the main thread: this stand-in loads on the main one.
     */
    public static final AdFlag backgroundLoading = new AdFlag(false);
}
