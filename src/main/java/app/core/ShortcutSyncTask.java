/*
 * An immutable bundle of everything one shortcut sync run needs. All of it is fixed at
 * construction, so the run sees one consistent set of inputs and one force flag from start to
 * finish.
 */
package app.core;

import java.util.Set;

/** Which packages to sync shortcuts for, against which sources; forceUpdate rewrites unchanged ones too. */
public final class ShortcutSyncTask {
    public final ShortcutEntityFactory shortcutFactory;
    /**
     * A raw Set, so its element type is not checked here. Callers must pass the package entries
     * the sync expects.
     */
    public final Set packages;
    public final ShortcutSource shortcutSource;
    public final ShortcutDatabase database;
    public final UsageTimeSource userSource;
    public final boolean forceUpdate;

    public ShortcutSyncTask(ShortcutEntityFactory shortcutFactory, Set packages, ShortcutSource shortcutSource, ShortcutDatabase database, UsageTimeSource userSource, boolean forceUpdate) {
        this.shortcutFactory = shortcutFactory;
        this.packages = packages;
        this.shortcutSource = shortcutSource;
        this.database = database;
        this.userSource = userSource;
        this.forceUpdate = forceUpdate;
    }
}
