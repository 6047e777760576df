/*
 * A definition lambda keyed by kind. create makes a fresh object on each call for kinds 0 to 7 and
 * 10 to 12, while kinds 8 and 9 fetch the Database from the injector scope and return one of its
 * DAOs.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** The definition lambda of the usage-breaker module's database and data classes (ActivityActionHandler case 11). */
public final class RepositoryFactory implements Continuation {
    public final int kind;

    public RepositoryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // Any kind outside 0 to 12, negatives included, falls to default and yields a ReminderDao.
        switch (kind) {
            case 0: return new UsageDatabase();
            case 1: return new UsageExporter();
            case 2: return new UsageImporter();
            case 3: return new UsageCleaner();
            case 4: return new UsageMigration();
            case 5: return new UsageCacheStore();
            case 6: return new UsageWidgetProvider();
            case 7: return new AppLaunchDao();
            // Sessions are kept in the launcher database, so their DAO is that database's.
            case 8: return ((Database) ((Injector) scope).get(Database.class)).getSessionDao();
            // As for sessions, scope must be an Injector, or the cast throws ClassCastException
            // before any lookup.
            case 9: return ((Database) ((Injector) scope).get(Database.class)).getSettingDao();
            case 10: return new BreakerEventDao();
            case 11: return new DailyStatsDao();
            case 12: return new GoalDao();
            default: return new ReminderDao();
        }
    }
}
