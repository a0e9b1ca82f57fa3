package ads;

import adclient.InternalAdRequest;

/**
 * Stand-in for the ads SDK's ad request, under the name the code uses; request is what the SDK
 * sends for it.
 */
public class AdRequestData {
    public final InternalAdRequest request;

    public AdRequestData(Builder builder) {
        request = new InternalAdRequest();
    }

    public static class Builder {
    }
}
