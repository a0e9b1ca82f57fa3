package com.google.android.gms.ads;

import ads.AdLoadError;

/**
 * Stand-in for the ads SDK's banner listener.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
