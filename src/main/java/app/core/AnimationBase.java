/*
 * Adapts the platform's predictive-back callback to four abstract hooks. A subclass implements
 * onStart, onProgress, onCancel and onEnd, and each platform callback forwards straight to one of
 * them. The enabled flag is fixed at construction.
 */
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * A predictive-back animation: the gesture's start, progress, commit and cancel, as onStart,
 * onProgress, onCancel (the back is carried out: the transition completes) and onEnd (the gesture
 * is let go: the view goes back to how it was).
 */
public abstract class AnimationBase implements OnBackAnimationCallback {
    public final boolean callbackEnabled;

    public AnimationBase(boolean enabled) {
        this.callbackEnabled = enabled;
    }

    public abstract void onStart();

    public abstract void onProgress(AnimationProgress progress);

    public abstract void onEnd();

    public abstract void onCancel();

    @Override
    public void onBackStarted(BackEvent event) {
        onStart();
    }

    @Override
    public void onBackProgressed(BackEvent event) {
        // Every progress event wraps the gesture's 0 to 1 progress in a new AnimationProgress.
        onProgress(new AnimationProgress(event.getProgress()));
    }

    @Override
    public void onBackInvoked() {
        onCancel();
    }

    @Override
    public void onBackCancelled() {
        onEnd();
    }
}
