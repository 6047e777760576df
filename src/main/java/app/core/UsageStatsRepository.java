/*
 * Declares a single lookup: fetchUsage maps a YearUsage range to one UsageStatsEntry.
 */
package app.core;

/** The phone's use over a time span. */
public interface UsageStatsRepository {
    UsageStatsEntry fetchUsage(YearUsage range);
}
