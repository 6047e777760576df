/*
 * Immutable: the flag is fixed in the constructor and read as a public field.
 */
package app.core;

/** A tile's selection indicator: a check box or another kind. */
public final class WallpaperCallback {
    public final boolean isCheckbox;

    public WallpaperCallback(boolean isCheckbox) {
        this.isCheckbox = isCheckbox;
    }
}
