/*
 * Attaches an AnimatorListenerAdapter to one WallpaperCropView and a kind number; every callback
 * it receives falls back to the adapter's empty default.
 */
package app.core;

import android.animation.AnimatorListenerAdapter;

import dralalio.launcher.theming.editor.WallpaperCropView;

/** A listener of the crop view's zoom animation; no caller shows what either kind does. */
public final class CropAnimatorListener extends AnimatorListenerAdapter {
    public final WallpaperCropView view;
    public final int kind;

    public CropAnimatorListener(WallpaperCropView view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
