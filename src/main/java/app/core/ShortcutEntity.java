/*
 * A mutable row model for the Shortcut table. The identifying and timing fields are fixed at
 * construction, while the id and labels are set afterwards, as ShortcutStatement and
 * ShortcutEntityFactory do.
 */
package app.core;

/** A Shortcut row to write: id 0 for a new row; the label may be one the user gave. */
public final class ShortcutEntity {
    public final String packageName;
    public final String shortcutId;
    public final long user;
    public final int flags;
    public final long timeStamp;
    /**
     * Stays 0 until it is copied from a stored row. migrate carries the old id over, so the
     * rewritten entity keeps the stored row's id.
     */
    public int id;
    public String label;
    /** The label shown while the shortcut has none of its own. */
    public String fallbackLabel;

    public ShortcutEntity(String packageName, String shortcutId, long user, int flags, long timeStamp) {
        this.packageName = packageName;
        this.shortcutId = shortcutId;
        this.user = user;
        this.flags = flags;
        this.timeStamp = timeStamp;
    }
}
