/*
 * Totals phone use by summing every app's foreground time for the range from UsageStatsSource; an
 * empty map yields 0, all reported under the key total.
 */
package app.core;

import android.content.Context;

/**
 * Registered by the app module (b/ChangeEvent); the DI graph hands it on as a dependency. It is the
 * usage-statistics repository the phone-use page reads its total from.
 */
public final class Haptics implements UsageStatsRepository {
    /** The phone's whole time in use within the range: the sum over its apps. */
    @Override
    public UsageStatsEntry fetchUsage(YearUsage range) {
        // Context comes from the service locator's root scope, so the graph must be set up before
        // fetchUsage runs.
        Context context = (Context) ServiceLocator.getInstance().scopeRegistry.rootScope.get(TypeKey.of(Context.class), null, null);
        long total = 0;
        for (long time : b.UsageStatsSource.of(context).foregroundTimes(range).values()) total += time;
        return new UsageStatsEntry("total", total);
    }
}
