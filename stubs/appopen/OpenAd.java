package appopen;

import android.app.Activity;

import ads.AdLoadError;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ads SDK's app-open ad (the SDK is not served). No ad service is rebuilt, so a
 * load never yields one and no instance exists.
 */
public abstract class OpenAd {
    public abstract void setContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    /**
     * Hears how an app-open ad request ended.
     */
    public abstract static class LoadListener {
        public void onLoaded(Object ad) {
        }

        public void onFailed(AdLoadError error) {
        }
    }
}
