package android.app.wallpaper;

/** Empty: Robolectric's SDK 35 wallpaper shadow names this SDK 36 class. */
public class WallpaperDescription {
}
