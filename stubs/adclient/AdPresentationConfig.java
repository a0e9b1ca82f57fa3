package adclient;

/**
 * Stand-in for the ads SDK's presentation settings of a full-screen ad (the SDK is not served):
 * the orientation, 1 for portrait. No ad is ever shown here, so it is not kept.
 */
public class AdPresentationConfig {
    public AdPresentationConfig(int orientation) {
    }
}
