/*
 * Stand-in for the ads SDK's native ad, which is not rebuilt: the album screen's native ad slot is
 * requested through the banner stand-in (helpers.AdLoader over the stand-in AdView), whose every
 * request fails, so the placeholder stops and the slot stays hidden.
 */
package nativeads;

import androidx.fragment.app.FragmentActivity;

import helpers.AdLoader;

/**
 * Loads a native ad into a slot, with a shimmer shown while it loads.
 */
public class NativeAdLoader extends AdLoader {
    public NativeAdLoader(FragmentActivity activity) {
        super(activity);
    }
}
