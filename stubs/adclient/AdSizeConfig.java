package adclient;

/**
 * Stand-in for the ads SDK's description of an ad's format and size (the SDK is not served). No ad
 * is ever served here, so it is not kept.
 */
public class AdSizeConfig {
    public AdSizeConfig(String format, int height, int heightPixels, boolean fluid, int width, int widthPixels,
            AdSizeConfig[] supportedSizes, boolean isNative, boolean fullWidth, boolean interscroller,
            boolean adaptiveAnchor, boolean fullScreen, boolean inlineAdaptive, boolean ddPlaceholder, boolean smartBanner) {
    }
}
