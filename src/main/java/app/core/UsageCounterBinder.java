/*
 * Binds an app view's usage counter: it applies the primary font to the counter text and runs a
 * decelerating 0-to-1 animation. On each animation frame, a listener updates the text using the
 * item, the start time and fresh counter and tracker objects.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import dralalio.launcher.R;

public final class UsageCounterBinder implements ViewBinder {
    public final FolderManager provider;
    public final PreferenceDialog item;
    public final long startTime;

    public UsageCounterBinder(FolderManager provider, PreferenceDialog item, long startTime) {
        this.provider = provider;
        this.item = item;
        this.startTime = startTime;
    }

    @Override
    public final Object bind(Object o, Object o1) {
        mComponents components = (mComponents) o;
        View app = (View) o1;
        TextView usageCounter = app.findViewById(R.id.usage_counter);
        FontSet fonts = ((dralalio.launcher.text.FontManager) provider.fontSource).fonts;
        usageCounter.setTypeface(fonts.primary.typeface);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Runs for 5000 ms; the DecelerateInterpolator factor of 1.5 makes updates slow sharply
        // toward the end.
        animator.setDuration(5000);
        PreferenceDialog alignment = this.item;
        long startTime = this.startTime;
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        Counter counter = new Counter();
        Tracker tracker = new Tracker();
        animator.addUpdateListener(new CounterUpdateListener(usageCounter, counter, alignment, tracker, startTime));
        animator.start();
        // Attached after start, the end listener gets the components and the view when the
        // animation finishes.
        animator.addListener(new CounterEndListener(components, usageCounter, startTime, alignment, app));
        // Returns the SUSPENDED marker rather than a result.
        return OperationType.SUSPENDED;
    }
}
