/*
 * Robolectric shadow for WallpaperManager that answers getWallpaperColors from a static field that
 * tests fill in, and clears that field between tests.
 */
package dralalio.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The wallpaper's colors as the system reports them (none unless a test, or the start command's -Dwallpaper, sets
 * them). It stands for Robolectric's own wallpaper shadow, which names an SDK 36 class and so can't be loaded on
 * SDK 35: without it, WallpaperManager.getInstance fails.
 */
@Implements(WallpaperManager.class)
public class ReportedWallpaperColors {
    /**
     * Static because Robolectric builds the shadow instance itself, so setting this field is the
     * only way a caller can reach it. It must be set before the app asks for the colors.
     */
    public static WallpaperColors colors;

    @Implementation
    protected WallpaperColors getWallpaperColors(int which) {
        // The which argument is ignored, so every wallpaper reports the same colors, and null when
        // none were set.
        return colors;
    }

    @Resetter
    public static void reset() {
        // Robolectric calls this between tests, so colors set by one test never reach the next.
        colors = null;
    }
}
