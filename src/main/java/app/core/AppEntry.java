/*
 * An immutable record of one launcher item. componentName builds a new ComponentName from the
 * stored package and class names on each call.
 */
package app.core;

import android.content.ComponentName;

/** One of the launcher's app items: an activity of one user, its label, flags and last change. */
public final class AppEntry {
    public final String packageName;
    public final String className;
    public final long userSerial;
    public final String label;
    /**
     * The bits AppItems uses are 0x2 for removable storage, 0x100 for disabled and 0x200 for
     * hidden.
     */
    public final int flags;
    public final long updatedSince;

    public AppEntry(String packageName, String className, long userSerial, String label, int flags, long updatedSince) {
        this.packageName = packageName;
        this.className = className;
        this.userSerial = userSerial;
        this.label = label;
        this.flags = flags;
        this.updatedSince = updatedSince;
    }

    public ComponentName componentName() {
        return new ComponentName(packageName, className);
    }
}
