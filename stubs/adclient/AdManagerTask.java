package adclient;

import android.content.Context;

import adinternal.AdapterCreator;

/**
 * Stand-in for the ads SDK's task that obtains an ad manager for one ad unit (the SDK is not
 * served): the broker creates it.
 */
public class AdManagerTask {
    public final ClientBroker broker;

    public AdManagerTask(ClientBroker broker, Context context, AdSizeConfig adSize, String adUnitId,
            AdapterCreator adapterCreator, int orientation) {
        this.broker = broker;
    }

    public Object execute(Context context, boolean background) {
        return broker.createAdManager();
    }
}
