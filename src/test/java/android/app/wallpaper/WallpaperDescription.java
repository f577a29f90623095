// Test host fix: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which SDK 35 lacks.
package android.app.wallpaper;

/**
 * Only the class has to exist for loading; no members are used.
 */
public final class WallpaperDescription {
}
