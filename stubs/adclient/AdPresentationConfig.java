package adclient;

/**
 * Stand-in for the ads SDK's presentation settings of a full-screen ad (the SDK is not served):
 * the orientation, 1 for portrait.
 */
public class AdPresentationConfig {
    public final int orientation;

    public AdPresentationConfig(int orientation) {
        this.orientation = orientation;
    }
}
