/*
 * Shows an app-open ad each time the process comes to the foreground, and loads a new one when
 * none can be shown. It registers with the App for activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity, and with the process lifecycle, which calls
 * onStart. onStart shows the cached ad on currentActivity if ads are enabled, no ad is showing and
 * the cached ad is fresh; otherwise it calls loadAd. loadAd sends the request down a background
 * task or a direct AdManager path. Either path reports to one callback that stores the ad and its
 * load time, which isAdAvailable checks.
 */
package oss.gallerynew.android.ui.Adss;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adcallbacks.AppOpenContentCallback;

import adinternal.AdConfig;
import adinternal.AdExecutors;
import adinternal.AdFlag;
import adinternal.AdFlags;
import adinternal.AdLog;
import adinternal.AdapterCreator;
import adinternal.AppOpenListenerAdapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import appopen.BackgroundLoadTask;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Date;
import java.util.Objects;

import adclient.AdManager;
import adclient.AdManagerTask;
import adclient.AdPresentationConfig;
import adclient.AdSizeConfig;
import adclient.ClientBroker;
import adclient.ClientConfig;
import adclient.ClientRegistry;
import adclient.InternalAdRequest;
import adclient.RequestConverter;

import oss.gallerynew.android.main.App;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared by every instance; while true, onStart takes the load branch instead
     * of showing.
     */
    public static boolean isAdShowing = false;
    /**
     * Null until onAdLoaded stores a result, and isAdAvailable treats null as no ad.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Holds a Date.getTime() millisecond timestamp once an ad loads, and isAdAvailable measures
     * freshness from it.
     */
    public long loadTime = (long) 180000.0d;
    public final App app;
    /**
     * The activity that show() is given; it is null after any activity is destroyed until another
     * one starts or resumes.
     */
    public Activity currentActivity;

    /**
     * Both registrations are needed: activity callbacks keep currentActivity current, and the
     * process observer delivers ON_START to onStart.
     */
    public AppOpenManager(App app) {
        new App();
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while a fresh ad is cached, so repeated foregrounding does not stack loads; it
     * does nothing at all when ads are disabled.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        if (App.adsEnabled()) {
            // The callback is kept in a field and handed to whichever load path runs, so both
            // paths end in the same onAdLoaded.
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object appOpenAd) {
                            AppOpenManager.this.appOpenAd = (AppOpenAd) appOpenAd;
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("AppOpenManager", "failed to load");
                        }
                    };
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            App context = app;
            AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
            // checkMainThread throws off the UI thread, so loadAd and onStart must run on the main
            // thread.
            Preconditions.checkNotNull(context, "Context cannot be null.");
            Preconditions.checkNotNull("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
            Preconditions.checkNotNull(request, "AdRequest cannot be null.");
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            // Flags are initialized with the context before the flag read below.
            AdFlags.initialize(context);
            // Load on a background thread when both switches allow it
            if ((Boolean) AdConfig.backgroundLoading.get()) {
                AdFlag flag = AdFlags.backgroundLoadFlag;
                if ((Boolean) ClientConfig.instance.flagReader.read(flag)) {
                    AdExecutors.background.execute(
                            new BackgroundLoadTask(context, "ca-app-pub-0000000000000000/0000000000", request, 1, callback));
                    // Returning here keeps the direct path below from starting a second load of
                    // the same request.
                    return;
                }
            }
            InternalAdRequest internalRequest = request.request;
            AdapterCreator adapterCreator = new AdapterCreator();
            RequestConverter converter = RequestConverter.INSTANCE;
            try {
                AdSizeConfig adSize = new AdSizeConfig("interstitial_mb", 0, 0, false, 0, 0, null, false, false, false,
                        false, true, false, false, false);
                ClientBroker broker = ClientRegistry.instance.broker;
                // A missing broker throws NullPointerException, which the RemoteException catch
                // does not handle, so it reaches the caller.
                Objects.requireNonNull(broker);
                AdManager adManager = (AdManager) new AdManagerTask(broker, context, adSize,
                        "ca-app-pub-0000000000000000/0000000000", adapterCreator, 1).execute(context, false);
                // With a null manager no load starts, so the callback never fires for this
                // attempt.
                if (adManager != null) {
                    adManager.setPresentationConfig(new AdPresentationConfig(1));
                    // The adapter passes load results back to the shared callback, so a success
                    // lands in onAdLoaded.
                    adManager.setAppOpenListener(
                            new AppOpenListenerAdapter(callback, "ca-app-pub-0000000000000000/0000000000"));
                    adManager.loadAd(converter.convert(context, internalRequest));
                }
            } catch (RemoteException e) {
                // Only logs; appOpenAd stays as it was, so the next ON_START tries again.
                AdLog.warning("#007 Could not call remote method.", e);
            }
        }
    }

    // A loaded ad is usable for four hours
    public boolean isAdAvailable() {
        // 4 * 3600000 = 14,400,000 ms; an ad loaded at time t is available until t + 14,399,999
        // ms, and at exactly four hours the comparison fails.
        return (appOpenAd != null) && (new Date().getTime() - this.loadTime < 4 * 3600000);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (App.adsEnabled()) {
            if (!isAdShowing && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");

                // The content callback is attached before show() so it receives the events of this
                // showing.
                appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
                appOpenAd.show(currentActivity);

            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                // Also reached while an ad is already showing; loadAd then returns at once if the
                // cached ad is still fresh.
                loadAd();
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity was destroyed, not only the tracked one.
        currentActivity = null;
    }
}
