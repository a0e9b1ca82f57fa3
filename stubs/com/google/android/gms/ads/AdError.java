package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's error of an ad that could not be shown (the SDK is not served).
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
