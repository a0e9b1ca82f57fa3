package appopen;

import android.content.Context;
import android.os.RemoteException;

import adclient.AdManager;
import adclient.AdManagerTask;
import adclient.ClientRegistry;
import adclient.RequestConverter;
import adinternal.AdLog;
import adinternal.AdapterCreator;
import adinternal.AppOpenListenerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for the ads SDK's app-open load off the main thread (the SDK is not served): the same
 * request as the foreground path, made from a worker thread.
 */
public class BackgroundLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final int orientation;
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public BackgroundLoadTask(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AdManager manager = (AdManager) new AdManagerTask(ClientRegistry.instance.broker, context, null, adUnitId,
                    new AdapterCreator(), orientation).execute(context, true);
            manager.setAppOpenListener(new AppOpenListenerAdapter(callback, adUnitId));
            manager.loadAd(RequestConverter.INSTANCE.convert(context, request.request));
        } catch (RemoteException e) {
            AdLog.warning("#007 Could not call remote method.", e);
        }
    }
}
