/*
 * Looks up one stored shortcut by user, package and shortcut id. Depending on the mode, it returns
 * either the row id or a full entity with id and label filled in.
 */
package app.core;

import android.content.ContentValues;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Mode 5: the row id of a stored shortcut (null when none); mode 6: its stored entity. */
public final class ShortcutStatement implements Function1<Object, Object> {
    public final int mode;
    public final long userSerial;
    public final String packageName;
    public final String shortcutId;

    public ShortcutStatement(int mode, long userSerial, String packageName, String shortcutId) {
        this.mode = mode;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.shortcutId = shortcutId;
    }

    /**
     * The constructor with the other argument order. The database argument is not stored, because
     * invoke receives the database.
     */
    public ShortcutStatement(String packageName, String shortcutId, long userSerial, ShortcutDatabase database, int mode) {
        this(mode, userSerial, packageName, shortcutId);
    }

    @Override
    public Object invoke(Object database) {
        List<ContentValues> rows = ((SqlDatabase) database).rows(
                "SELECT id, package_name, shortcut_id, user, flags, time_stamp, label FROM Shortcut WHERE user = ? AND package_name = ? AND shortcut_id = ?",
                userSerial, packageName, shortcutId);
        // No match returns null in both modes, so callers must treat null as absent and never as
        // row id 0.
        if (rows.isEmpty()) {
            return null;
        }
        // Only the first row is read. Any further matches are ignored, and which row comes first
        // depends on the order the query returns.
        ContentValues row = rows.get(0);
        // Mode 5 returns the boxed Integer id. Every other mode, not only 6, builds the entity.
        if (mode == 5) {
            return row.getAsInteger("id");
        }
        // user, flags and time_stamp are unboxed here, so they must be non-null. The label may be
        // null.
        ShortcutEntity entity = new ShortcutEntity(row.getAsString("package_name"), row.getAsString("shortcut_id"),
                row.getAsLong("user"), row.getAsInteger("flags"), row.getAsLong("time_stamp"));
        entity.id = row.getAsInteger("id");
        entity.label = row.getAsString("label");
        return entity;
    }
}
