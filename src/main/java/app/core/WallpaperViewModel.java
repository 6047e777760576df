/*
 * Holds two collaborators fixed at construction: an error reference typed only as Object, and a
 * LoadingCallback, the one-method interface declared inside.
 */
package app.core;

/** A video wallpaper's screen state: where its errors go and who hears that it loads. */
public final class WallpaperViewModel {
    /** A StateRef of the Reporter that errors go to. */
    public final Object errorRef;
    public final LoadingCallback fallbackCallback;

    public WallpaperViewModel(Object errorRef, LoadingCallback fallbackCallback) {
        this.errorRef = errorRef;
        this.fallbackCallback = fallbackCallback;
    }

    /** Shows the still picture while the video loads. */
    public interface LoadingCallback {
        void onLoading();
    }
}
