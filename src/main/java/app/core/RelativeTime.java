/*
 * Turns a timestamp into text relative to the clock at the moment toText runs, so the same object
 * gives newer text when called later.
 */
package app.core;

import android.content.Context;
import android.text.format.DateUtils;

import dralalio.launcher.R;

/** A time as text relative to now, to the minute: "now" within the first one, then "5 minutes ago". */
public final class RelativeTime {
    public final Context context;
    public final long time;
    public final int mask;

    public RelativeTime(Context context, long time, int mask) {
        this.context = context;
        this.time = time;
        this.mask = mask;
    }

    public CharSequence toText() {
        long now = System.currentTimeMillis();
        // Math.abs covers future times too: 30 seconds ahead or 30 seconds behind both give the
        // now string.
        if (Math.abs(now - time) < DateUtils.MINUTE_IN_MILLIS) {
            return context.getText(R.string.relative_time_now);
        }
        // Past a minute, DateUtils picks the unit with a minute as the smallest step, e.g. 5 min
        // 40 s before now reads as 5 minutes ago.
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS);
    }
}
