/*
 * Reads one Shortcut row by id. It hands ValueUtils.resolve a lambda that queries the database and
 * turns the first matching row into a ShortcutEntity, or into null when no row matches.
 */
package app.core;

import android.content.ContentValues;

import java.util.List;

/** The shortcut data access object of the launcher database (savesystem.Database.getLogDao); callers run their queries on its database. */
public final class AchievementTracker {
    public final DatabaseBase value;

    public AchievementTracker(DatabaseBase value) {
        this.value = value;
    }

    /** The stored shortcut of that row id, null when none. */
    public ShortcutEntity getById(int id) {
        // The lambda casts its argument to SqlDatabase, so the database it is given must be one.
        return (ShortcutEntity) ValueUtils.resolve(value, true, false, database -> {
            List<ContentValues> rows = ((SqlDatabase) database).rows(
                    "SELECT package_name, shortcut_id, user, flags, time_stamp, label FROM Shortcut WHERE id = ?", id);
            if (rows.isEmpty()) {
                return null;
            }
            // Only the first matching row is read; any further rows are ignored.
            ContentValues row = rows.get(0);
            ShortcutEntity entity = new ShortcutEntity(row.getAsString("package_name"), row.getAsString("shortcut_id"),
                    row.getAsLong("user"), row.getAsInteger("flags"), row.getAsLong("time_stamp"));
            // id and label are not constructor arguments, so they are set afterwards;
            // fallbackLabel takes the entity's shortcutId.
            entity.id = id;
            entity.label = row.getAsString("label");
            entity.fallbackLabel = entity.shortcutId;
            return entity;
        });
    }
}
