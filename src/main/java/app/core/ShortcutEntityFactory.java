/*
 * Turns shortcut data reported by the system into Shortcut rows, and carries identity from a
 * stored row over to its replacement.
 */
package app.core;

/** Builds Shortcut rows from shortcuts the system reports. */
public final class ShortcutEntityFactory {
    public static ShortcutEntity create(ShortcutEntityFactory factory, ShortcutData data, int mask) {
        // Fields map one to one, with userSerial becoming user and lastChanged becoming the time
        // stamp. The id stays 0, as for a new row.
        ShortcutEntity entity = new ShortcutEntity(data.packageName, data.id, data.userSerial, data.flags, data.lastChanged);
        entity.label = data.label;
        return entity;
    }

    /** The rewritten row keeps the stored row id and label. */
    public void migrate(ShortcutEntity old, ShortcutEntity fresh) {
        fresh.id = old.id;
        // Replaces the label reported by the system with the stored one, even when the stored
        // label is null.
        fresh.label = old.label;
    }
}
