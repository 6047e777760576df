/*
 * Holds a start and an end in epoch milliseconds, and builds the span of one calendar year.
 */
package app.core;

import java.util.Calendar;

/** The time span of one calendar year, local time: its first moment and the next year's. */
public final class YearUsage {
    public final long start;
    public final long end;

    public YearUsage(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static YearUsage yearRange(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day. Without it, both bounds would carry the present
        // hours and milliseconds instead of midnight.
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        long start = calendar.getTimeInMillis();
        calendar.set(year + 1, Calendar.JANUARY, 1);
        return new YearUsage(start, calendar.getTimeInMillis());
    }
}
