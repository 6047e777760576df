/*
 * Starts a 200 ms alpha animation to fully opaque or fully transparent and returns the animator,
 * so callers can chain more, such as an end action.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Fades a view fully in or out. */
public final class ViewFade {
    private ViewFade() {
    }

    public static ViewPropertyAnimator fadeIn(View view) {
        return view.animate().alpha(1f).setDuration(200L);
    }

    public static ViewPropertyAnimator fadeOut(View view) {
        return view.animate().alpha(0f).setDuration(200L);
    }
}
