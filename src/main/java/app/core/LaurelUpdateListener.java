/*
 * An animator update listener whose kind chooses what it drives. Only kind 9 acts; any other kind
 * ignores updates.
 */
package app.core;

import android.animation.ValueAnimator;

import dralalio.launcher.theming.editor.WallpaperCropView;

/** Update 9: the animated value is the crop view's zoom scale. */
public final class LaurelUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public LaurelUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (kind == 9) {
            WallpaperCropView view = (WallpaperCropView) target;
            // The cast assumes a float animation, such as one from ValueAnimator.ofFloat.
            // applyTransform(true) then has the view apply the new scale on every frame.
            view.scale = (Float) animator.getAnimatedValue();
            view.applyTransform(true);
        }
    }
}
