package com.google.android.gms.ads;

import adclient.InternalAdRequest;

/**
 * Stand-in for the ads SDK's ad request (the SDK is not served); request is what the SDK sends for
 * it.
 */
public class AdRequest {
    public final InternalAdRequest request;

    public AdRequest(Builder builder) {
        request = new InternalAdRequest();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
