/*
 * A listener interface with empty defaults, so an implementer overrides only the callbacks it
 * uses.
 */
package app.core;

/** Listener for setting and theme/wallpaper changes; each implementer overrides what it needs. */
public interface ChangeListener {
    default void onChanged() {
    }

    default void onStarted() {
    }

    default void onStopped() {
    }

    default void onWallpaperChanged(int position, boolean explicit) {
    }

    default void onFinished() {
    }
}
