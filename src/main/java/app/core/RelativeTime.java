package app.core;

import android.content.Context;
import android.text.format.DateUtils;

/** A time as text relative to now ("5 minutes ago"), to the minute. */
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
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }
}
