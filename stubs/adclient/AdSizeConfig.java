package adclient;

/**
 * Stand-in for the ads SDK's description of an ad's format and size (the SDK is not served); the
 * stand-in keeps the format's name and size.
 */
public class AdSizeConfig {
    public final String format;
    public final int height;
    public final int width;

    public AdSizeConfig(String format, int height, int heightPixels, boolean fluid, int width, int widthPixels,
            AdSizeConfig[] supportedSizes, boolean isNative, boolean fullWidth, boolean interscroller,
            boolean adaptiveAnchor, boolean fullScreen, boolean inlineAdaptive, boolean ddPlaceholder, boolean smartBanner) {
        this.format = format;
        this.height = height;
        this.width = width;
    }
}
