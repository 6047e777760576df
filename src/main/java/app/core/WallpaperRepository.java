/*
 * Groups the theme fetcher and wallpaper store with shared state flows. paused gates wallpaper
 * work: resumeWhenActivePaused hands off to awaitActive, which returns once paused holds false.
 * saveWallpaper writes bitmaps under the app files directory and needs context assigned first.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Where theme wallpapers come from: the themes, and the store that says which of them has a wallpaper. */
public final class WallpaperRepository {
    /**
     * The store extensions cast themeSource to ThemeStore, so it must be one for them to work.
     */
    public final ThemeFetcher themeSource;
    public final WallpaperStore wallpaperStore;

    /** True while wallpaper work waits (the launcher is in the background). */
    public final MutableStateFlow<Boolean> paused = StateFlowKt.MutableStateFlow(false);
    /** Set where own pictures are saved through it. */
    public android.content.Context context;
    /** The line shown under the wallpaper's title, when there is one. */
    public final MutableStateFlow<String> secondaryText = StateFlowKt.MutableStateFlow(null);

    public WallpaperRepository(ThemeFetcher themeSource, WallpaperStore wallpaperStore) {
        this.themeSource = themeSource;
        this.wallpaperStore = wallpaperStore;
    }

    /** Saves an own picture as a PNG in the wallpapers directory; returns its file. */
    public static java.io.File saveWallpaper(WallpaperRepository repository, android.graphics.Bitmap bitmap, WallpaperMetadata metadata) throws java.io.IOException {
        // context starts null, so calling this before it is assigned throws NullPointerException.
        java.io.File directory = new java.io.File(repository.context.getFilesDir(), "wallpapers");
        directory.mkdirs();
        java.io.File file = new java.io.File(directory, "user-" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compress throws; PNG is lossless, so the
        // quality of 100 is ignored.
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Suspends while wallpaper work is paused, then resumes. */
    public Object resumeWhenActivePaused(Continuation<? super Unit> continuation) {
        return WallpaperSourcesKt.awaitActive(this, continuation);
    }
}
