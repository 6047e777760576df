/*
 * A static helper that passes a color and a key path on to the view's applyTint, so callers need
 * no view-specific code.
 */
package app.core;

import dralalio.launcher.ui.LoadingAnimationView;

/** Tints an animation's layers named by a key path. */
public final class AnimationColors {
    private AnimationColors() {
    }

    public static void applyColor(LoadingAnimationView view, int color, String keyPath) {
        view.applyTint(color, keyPath);
    }
}
