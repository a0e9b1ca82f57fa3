package android.app.wallpaper;

/**
 * Test stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
 * methods, and the Android 15 jar the tests run on lacks it, so WallpaperManager can't load
 * without it. Only its name is needed.
 */
public final class WallpaperDescription {
}
