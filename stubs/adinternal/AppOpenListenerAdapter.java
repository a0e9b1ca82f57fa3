package adinternal;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for the ads SDK's bridge from an ad manager's events to an app-open load callback (the
 * SDK is not served).
 */
public class AppOpenListenerAdapter {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenListenerAdapter(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
