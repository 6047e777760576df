/*
 * Maps a usage target to an action by package name, searching the launcher's app list either in
 * full or only among its shown entries.
 */
package app.core;

/** The usage targets' app items among the launcher's apps (AppItems). */
public final class DefaultDisplayAdapter implements DisplayAdapter {
    public final AppItems items;

    public DefaultDisplayAdapter(AppItems items) {
        this.items = items;
    }

    /** The first app item of the target's package, only among those the home list shows if shownOnly; null if none. */
    public AccountAction resolveAction(UsageTarget target, boolean shownOnly) {
        // Scans in list order and returns on the first match, so when two entries share a package
        // only the first becomes an InstalledAppAction; the comparison is case-sensitive.
        for (AppEntry entry : shownOnly ? items.shown.getValue() : items.readAll()) {
            if (entry.packageName.equals(target.packageName)) {
                return new InstalledAppAction(entry);
            }
        }
        return null;
    }
}
