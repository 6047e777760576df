/*
 * Carries one database reference, fixed at construction, for callers to read from value and run
 * their queries on.
 */
package app.core;

/** A data access object of the launcher database; callers run their queries on its database. */
public final class ConfigSnapshot {
    public final DatabaseBase value;

    public ConfigSnapshot(DatabaseBase value) {
        this.value = value;
    }
}
