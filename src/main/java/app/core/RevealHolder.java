/*
 * animateIn makes the given view fully transparent and fades it to opaque over 300 ms. finish only
 * sets revealed, which starts false.
 */
package app.core;

import android.view.View;

/** A screen part that is revealed: its backdrop view fades in first, then its content. */
public class RevealHolder {
    public final View revealView;
    public boolean revealed;

    public RevealHolder(View revealView) {
        this.revealView = revealView;
    }

    public static void animateIn(RevealHolder holder, View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setInterpolator(Interpolators.FAST_OUT_SLOW_IN).setDuration(300L);
    }

    public void finish() {
        revealed = true;
    }
}
