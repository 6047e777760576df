/*
 * Turns an AppEntry into an account action keyed by the hash of its component name.
 */
package app.core;

/** An installed app of the launcher's list; a disabled one can't be launched. */
public final class InstalledAppAction extends AccountAction {
    public final boolean launchable;

    public InstalledAppAction(AppEntry entry) {
        super(new ItemKey(entry.componentName().hashCode()), new PackageUser(entry.packageName, null), entry.label,
                (entry.flags & 0x200) != 0);
        // An entry is launchable exactly when its flags have bit 0x100 clear.
        this.launchable = (entry.flags & 0x100) == 0;
    }
}
