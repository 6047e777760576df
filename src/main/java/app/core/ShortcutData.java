/*
 * An immutable record of one shortcut, keyed by package, shortcut id and user serial.
 * ShortcutQuery builds it from the Shortcut table and ShortcutEntityFactory turns it into a row.
 */
package app.core;

/** One shortcut of a package for one user, as stored or as the system reports it now. */
public final class ShortcutData {
    public final String packageName;
    public final String id;
    public final int flags;
    public final long lastChanged;
    public final long userSerial;
    /**
     * May be null when the stored row has no label, because ShortcutQuery copies the column
     * straight in.
     */
    public final String label;

    public ShortcutData(String packageName, String id, int flags, long lastChanged, long userSerial, String label) {
        this.packageName = packageName;
        this.id = id;
        this.flags = flags;
        this.lastChanged = lastChanged;
        this.userSerial = userSerial;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getId() {
        return id;
    }

    public int getFlags() {
        return flags;
    }

    public long getLastChanged() {
        return lastChanged;
    }

    public long getUserSerial() {
        return userSerial;
    }

    /**
     * Prints only the package and the id, for example "com.example/compose", so copies of the same
     * shortcut for two users print the same.
     */
    @Override
    public String toString() {
        return packageName + "/" + id;
    }
}
