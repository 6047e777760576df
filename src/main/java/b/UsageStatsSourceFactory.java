/*
 * Builds a usage-stats source on each create() call, handing the context's UsageStatsManager plus
 * the holder's event filter and time source to a class picked by kind.
 */
package b;

import android.app.usage.UsageStatsManager;

import app.core.AppContextHolder;

public final class UsageStatsSourceFactory implements Factory {
    public final AppContextHolder holder;
    public final int kind;

    public UsageStatsSourceFactory(AppContextHolder appContextHolder, int kind) {
        this.kind = kind;
        holder = appContextHolder;
    }

    @Override
    public final Object create() {
        // Kind 0 yields UsageStatsSource; any other value, including negatives, yields
        // UsageStatsFallbackSource.
        switch (kind) {
            case 0: {
                return new UsageStatsSource((UsageStatsManager) holder.context.getSystemService("usagestats"), holder.usageEventFilter, holder.usageTimeSource);
            }
            default: {
                return new UsageStatsFallbackSource((UsageStatsManager) holder.context.getSystemService("usagestats"), holder.usageEventFilter, holder.usageTimeSource);
            }
        }
    }
}
