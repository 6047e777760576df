/*
 * Sets the owner's elastic flag when the drag animator starts and clears it when the animator
 * ends, then redraws so the flat state shows. The owner must be a SectionScrollController, because
 * the casts fail otherwise.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Mode 7: the list settles elastically while the drag animator runs, and lies flat once it ends. */
public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object owner;

    public AnimatorStateListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ((SectionScrollController) owner).isElastic = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SectionScrollController controller = (SectionScrollController) owner;
        controller.isElastic = false;
        controller.invalidateView();
    }
}
