package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's callback of a full-screen ad's display (the SDK is not served).
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
