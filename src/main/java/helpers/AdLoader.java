package helpers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;

import oss.gallerynew.android.R;

/**
 * Banner ads of a screen. The shimmer stands in for the banner while it loads; a loaded banner
 * takes its place, and a failed one hides both. A screen whose layout holds the banner itself
 * (mBannerAdview in mrel_adview) has it requested as soon as this is built.
 */
public class AdLoader {
    /**
     * Seconds a shown banner stays before the next one is requested ("AdFreq").
     */
    public static int adFrequency = 30;

    public final Activity activity;

    public AdLoader(Activity activity) {
        this.activity = activity;
        AdView banner = activity.findViewById(R.id.mBannerAdview);
        if (banner != null) {
            request(banner, activity.findViewById(R.id.mrel_adview), activity.findViewById(R.id.shimmer_view_container));
        }
    }

    public void load(Activity activity, FrameLayout container, ShimmerFrameLayout shimmer) {
        AdView banner = new AdView(activity);
        container.removeAllViews();
        container.addView(banner);
        request(banner, container, shimmer);
    }

    public void loadAd(FragmentActivity activity, FrameLayout container, ShimmerFrameLayout shimmer) {
        load(activity, container, shimmer);
    }

    public void setAdFrequency(int frequency) {
        adFrequency = frequency;
    }

    /**
     * Shows or hides the screen's banner frame.
     */
    public void setVisibility(int visibility) {
        View frame = activity.findViewById(R.id.mrel_adview);
        if (frame != null) {
            frame.setVisibility(visibility);
        }
    }

    private static void request(AdView banner, View frame, ShimmerFrameLayout shimmer) {
        shimmer.startShimmer();
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                frame.setVisibility(View.VISIBLE);
                banner.postDelayed(() -> banner.loadAd(new AdRequest.Builder().build()), adFrequency * 1000L);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                frame.setVisibility(View.GONE);
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }
}
