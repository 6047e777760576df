/*
 * One OnClickListener class serves several buttons, told apart by kind and given the object to act
 * on as owner. For kind 11, onClick asks the WallpaperHost owner to apply index 0. Every other
 * kind treats owner as the wallpaper collection activity and starts a pick through its
 * getWindowInsetsHandler.
 */
package app.core;

import android.view.View;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/**
 * Click actions by kind: 15 lets the user pick an own image for a new theme (the wallpaper
 * collection's large button); 11, the theme editor's wallpaper-unavailable hint, puts the first
 * wallpaper of the editor's list in its place.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final View anchor;

    public ViewClickListener(int kind, Object owner) {
        this(kind, owner, null);
    }

    public ViewClickListener(int kind, Object owner, View anchor) {
        this.kind = kind;
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 11 falls through to the picker branch, so kind 15 needs no check of
        // its own.
        if (kind == 11) {
            ((WallpaperHost) owner).apply(0);
            return;
        }
        WallpaperCollectionActivity activity = (WallpaperCollectionActivity) owner;
        // Cleared again by the result callback, picked or not.
        activity.setReloadPending(true);
        activity.getWindowInsetsHandler().launch("image/*");
    }
}
