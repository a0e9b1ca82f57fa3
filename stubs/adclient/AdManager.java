package adclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adinternal.AppOpenListenerAdapter;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads SDK's manager of one ad unit in its ad service (the SDK is not served; no
 * ad service is rebuilt). A request is never filled: the app-open listener hears of the failure on
 * the main thread.
 */
public class AdManager {
    public AppOpenListenerAdapter appOpenListener;

    /**
     * No ad is ever shown here, so its presentation is not kept.
     */
    public void setPresentationConfig(AdPresentationConfig config) throws RemoteException {
    }

    public void setAppOpenListener(AppOpenListenerAdapter listener) throws RemoteException {
        appOpenListener = listener;
    }

    public void loadAd(InternalAdRequest request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> appOpenListener.onAdFailedToLoad(new LoadAdError()));
    }
}
