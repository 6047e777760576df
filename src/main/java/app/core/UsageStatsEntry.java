/*
 * Pairs a key with switchId, a long; both are set only by the constructor and never change.
 */
package app.core;

/** Time in the foreground (ms) of one app, by package, or of the phone as a whole. */
public final class UsageStatsEntry {
    public final String key;
    public final long switchId;

    public UsageStatsEntry(String key, long switchId) {
        this.key = key;
        this.switchId = switchId;
    }
}
