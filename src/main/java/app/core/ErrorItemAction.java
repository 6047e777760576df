package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** Kind 20: the wallpaper collection's load error: its message (the server is out of reach). */
public final class ErrorItemAction {
    public final int kind;
    public final WallpaperCollectionActivity activity;
    public final Exception error;

    public ErrorItemAction(int kind, WallpaperCollectionActivity activity, Exception error) {
        this.kind = kind;
        this.activity = activity;
        this.error = error;
    }

    public CharSequence message() {
        return activity.getText(R.string.wallpapers_server_unreachable);
    }
}
