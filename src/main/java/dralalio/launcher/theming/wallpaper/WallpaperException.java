/*
 * The constructor is package-private, so the subclasses here are the whole set; both fix their
 * message and keep only the cause, so callers tell the failures apart by type.
 */
package dralalio.launcher.theming.wallpaper;

/** Why a wallpaper could not be checked or set. */
public abstract class WallpaperException extends Exception {
    WallpaperException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class PersistenceError extends WallpaperException {
        public PersistenceError(Throwable cause) {
            super("wallpaper persistence failed", cause);
        }
    }

    public static final class SystemSetWallpaperFailed extends WallpaperException {
        public SystemSetWallpaperFailed(Throwable cause) {
            super("setting the system wallpaper failed", cause);
        }
    }
}
