package adclient;

/**
 * Stand-in for what the ads SDK sends for an ad request (the SDK is not served). The app's
 * requests carry no targeting, so it holds nothing.
 */
public class InternalAdRequest {
}
