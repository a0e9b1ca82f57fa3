package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's error of an ad that could not be shown (the SDK is not served). No ad
 * is ever shown here, so none is made.
 */
public class AdError {
}
