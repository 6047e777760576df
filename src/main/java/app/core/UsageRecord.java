/*
 * Pairs a session's start time with the UsageTarget app it was spent in; both are fixed once
 * built.
 */
package app.core;

/** One app session of the AppUseSession table: when it started and in which app. */
public final class UsageRecord {
    public final long timestamp;
    public final UsageTarget target;

    public UsageRecord(long timestamp, UsageTarget target) {
        this.timestamp = timestamp;
        this.target = target;
    }
}
