package adinternal;

import ads.AdLoadError;
import appopen.OpenAd;

/**
 * Stand-in for the ads SDK's bridge from an ad manager's events to an app-open load callback (the
 * SDK is not served).
 */
public class AppOpenListenerAdapter {
    public final OpenAd.LoadListener callback;

    public AppOpenListenerAdapter(OpenAd.LoadListener callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(AdLoadError error) {
        callback.onFailed(error);
    }
}
