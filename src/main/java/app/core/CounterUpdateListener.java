/*
 * Per-frame listener that scales startTime by the animator's current value and shows the result as
 * elapsed minutes and seconds.
 */
package app.core;

import android.animation.ValueAnimator;
import android.text.format.DateUtils;
import android.widget.TextView;

/** The per-frame listener of the usage counter animation: the counter shows the share of its time reached so far. */
public final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView counterView;
    public final Counter counter;
    public final PreferenceDialog alignment;
    public final Tracker tracker;
    public final long startTime;

    public CounterUpdateListener(TextView counterView, Counter counter, PreferenceDialog alignment, Tracker tracker, long startTime) {
        this.counterView = counterView;
        this.counter = counter;
        this.alignment = alignment;
        this.tracker = tracker;
        this.startTime = startTime;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, so the animator has to animate floats. For example,
        // startTime 125000 at value 0.5 gives 62500 ms, cut to 62 s and shown as "01:02".
        counterView.setText(DateUtils.formatElapsedTime((long) (startTime * (float) animation.getAnimatedValue()) / 1000));
    }
}
