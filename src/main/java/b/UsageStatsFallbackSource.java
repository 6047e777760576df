/*
 * Keeps the usage stats manager, event filter and time source it is built with. The shown code
 * only stores them, all in final fields.
 */
package b;

import android.app.usage.UsageStatsManager;

import app.core.UsageEventFilter;
import app.core.UsageTimeSource;

/** App-usage statistics read from the system's UsageStatsManager; UsageStatsSourceFactory builds it. */
public final class UsageStatsFallbackSource {
    public final UsageStatsManager manager;
    public final UsageEventFilter filter;
    public final UsageTimeSource timeSource;

    public UsageStatsFallbackSource(UsageStatsManager manager, UsageEventFilter filter, UsageTimeSource timeSource) {
        this.manager = manager;
        this.filter = filter;
        this.timeSource = timeSource;
    }
}
