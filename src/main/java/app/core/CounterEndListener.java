/*
 * Animator listener that, when the counter animation ends, writes the full elapsed time into the
 * counter text as minutes and seconds.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

/** The end listener of the usage counter animation: the counter stops at its whole time. */
public final class CounterEndListener extends AnimatorListenerAdapter {
    public final mComponents components;
    public final TextView counterView;
    public final long startTime;
    public final PreferenceDialog alignment;
    public final View view;

    public CounterEndListener(mComponents components, TextView counterView, long startTime, PreferenceDialog alignment, View view) {
        this.components = components;
        this.counterView = counterView;
        this.startTime = startTime;
        this.alignment = alignment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // startTime is in milliseconds and is cut to whole seconds first, so 125000 gives 125 s,
        // shown as "02:05". Android also calls onAnimationEnd after a cancel, so the full time
        // shows even when the animation stops early.
        counterView.setText(DateUtils.formatElapsedTime(startTime / 1000));
    }
}
