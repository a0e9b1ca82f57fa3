package adclient;

import android.content.Context;

/**
 * Stand-in for the ads SDK's converter of a request into what its ad manager takes (the SDK is
 * not served): with nothing to add, the request goes as it is.
 */
public class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    public InternalAdRequest convert(Context context, InternalAdRequest request) {
        return request;
    }
}
