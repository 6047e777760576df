/*
 * Reads settings from the database once, in the constructor, into final fields. Values come either
 * from the DAOs' list calls or from resolving a DAO value with a lookup object.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class SettingsSnapshot {
    public final Database database;
    public final int dbVersion;
    public final WidgetInfo[] widgets;
    public final List shortcuts;
    public final List categories;
    public final PrefEntry[] primaryPrefs;
    public final PrefEntry[] secondaryPrefs;
    public final List notifications;

    public SettingsSnapshot(Database database) {
        this.database = database;
        Integer version = (Integer) ValueUtils.resolve(this.database.getStatDao().value, true, false, new IndexFunction(19));
        // A missing version becomes 0.
        this.dbVersion = version != null ? version.intValue() : 0;
        ConfigSnapshot logDao = this.database.getStatDao();
        // The same stat DAO value resolved at 338 is read again, this time with lookup 21.
        this.widgets = (WidgetInfo[]) ValueUtils.resolve(logDao.value, true, false, new IndexFunction(logDao, 21));
        AchievementTracker value = this.database.getLogDao();
        this.shortcuts = (List) ValueUtils.resolve(value.value, true, false, new ConfigLookup(value, 8));
        this.categories = this.database.getHistoryDao().list();
        // Both preference arrays resolve the same cache DAO value; only the first argument of the
        // lookup differs, 0 here and 1 below.
        this.primaryPrefs = (PrefEntry[]) ValueUtils.resolve(this.database.getCacheDao().value, true, false, new IndexedLambda(0, 7));
        this.secondaryPrefs = (PrefEntry[]) ValueUtils.resolve(this.database.getCacheDao().value, true, false, new IndexedLambda(1, 7));
        this.notifications = this.database.getAchievementDao().list();
    }
}
