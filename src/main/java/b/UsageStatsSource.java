/*
 * Sums each app's foreground time over a year range from the system's usage records. of() builds
 * an instance through the factory. foregroundTimes asks the manager for stats aggregated over the
 * range and keeps only apps whose time is above zero.
 */
package b;

import android.app.usage.UsageStatsManager;

import android.app.usage.UsageStats;
import android.content.Context;

import app.core.AppContextHolder;
import app.core.UsageEventFilter;
import app.core.UsageTimeSource;
import app.core.YearUsage;

import java.util.HashMap;
import java.util.Map;

/** App-usage statistics read from the system's UsageStatsManager; UsageStatsSourceFactory builds it. */
public final class UsageStatsSource {
    public final UsageStatsManager manager;
    public final UsageEventFilter filter;
    public final UsageTimeSource timeSource;

    public UsageStatsSource(UsageStatsManager manager, UsageEventFilter filter, UsageTimeSource timeSource) {
        this.manager = manager;
        this.filter = filter;
        this.timeSource = timeSource;
    }

    /** The system's usage statistics as the launcher reads them (UsageStatsSourceFactory kind 0). */
    public static UsageStatsSource of(Context context) {
        // The holder carries only the context. Kind 0 must yield a UsageStatsSource, or this cast
        // throws.
        return (UsageStatsSource) new UsageStatsSourceFactory(new AppContextHolder(context, null, null, null, null), 0).create();
    }

    /** Time in the foreground (ms) of each app that was used within the range. */
    public Map<String, Long> foregroundTimes(YearUsage range) {
        Map<String, Long> times = new HashMap<>();
        for (Map.Entry<String, UsageStats> app : manager.queryAndAggregateUsageStats(range.start, range.end).entrySet()) {
            long time = app.getValue().getTotalTimeInForeground();
            // Apps with no foreground time are left out: 0 ms is skipped, while 90000 ms is kept
            // as 90000.
            if (time > 0) times.put(app.getKey(), time);
        }
        return times;
    }
}
