package app.core;

import android.view.View;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** Click actions by kind: 15 lets the user pick an own image for a new theme (the wallpaper collection's large button). */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ViewClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        WallpaperCollectionActivity activity = (WallpaperCollectionActivity) owner;
        // Cleared again by the result callback, picked or not.
        activity.setReloadPending(true);
        activity.getWindowInsetsHandler().launch("image/*");
    }
}
