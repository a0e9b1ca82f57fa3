package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adinternal.AppOpenListenerAdapter;
import ads.AdLoadError;

/**
 * Stand-in for the ads SDK's manager of one ad unit in its ad service (the SDK is not served; no
 * ad service is rebuilt). A request is never filled: the app-open listener hears of the failure on
 * the main thread.
 */
public class AdManager {
    public final String adUnitId;
    public AdPresentationConfig presentationConfig;
    public AppOpenListenerAdapter appOpenListener;

    public AdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setPresentationConfig(AdPresentationConfig config) throws RemoteException {
        presentationConfig = config;
    }

    public void setAppOpenListener(AppOpenListenerAdapter listener) throws RemoteException {
        appOpenListener = listener;
    }

    public void loadAd(InternalAdRequest request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appOpenListener != null) {
                appOpenListener.onAdFailedToLoad(new AdLoadError(AdLoadError.ERROR_CODE_NO_FILL, "No ad service here."));
            }
        });
    }
}
