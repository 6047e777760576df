package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Where theme wallpapers come from: the themes, and the store that says which of them has a wallpaper. */
public final class WallpaperRepository {
    public final ThemeFetcher themeSource;
    public final WallpaperStore wallpaperStore;

    /** True while wallpaper work waits (the launcher is in the background). */
    public final MutableStateFlow<Boolean> paused = StateFlowKt.MutableStateFlow(false);

    public WallpaperRepository(ThemeFetcher themeSource, WallpaperStore wallpaperStore) {
        this.themeSource = themeSource;
        this.wallpaperStore = wallpaperStore;
    }

    /** Suspends while wallpaper work is paused, then resumes. */
    public Object resumeWhenActivePaused(Continuation<? super Unit> continuation) {
        return WallpaperSourcesKt.awaitActive(this, continuation);
    }
}
