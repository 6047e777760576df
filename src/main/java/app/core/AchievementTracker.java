package app.core;

/** The shortcut data access object of the launcher database (savesystem.Database.getLogDao); callers run their queries on its database. */
public final class AchievementTracker {
    public final DatabaseBase value;

    public AchievementTracker(DatabaseBase value) {
        this.value = value;
    }
}
