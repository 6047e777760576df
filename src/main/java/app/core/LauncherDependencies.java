/*
 * Groups a usage time source, a scroll model, an icon source, a package manager and a context into
 * one holder. Each field is final and is set once in the constructor.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

public final class LauncherDependencies {
    public final UsageTimeSource taskExecutor;
    public final ScrollModel dataStore;
    public final IconSource iconCache;
    public final PackageManager packageManager;
    public final Context context;

    /**
     * No argument is checked, so any of them may be null and is stored as given.
     */
    public LauncherDependencies(UsageTimeSource taskExecutor,
                                ScrollModel dataStore,
                                IconSource iconCache,
                                PackageManager manager,
                                Context context) {
        this.taskExecutor = taskExecutor;
        this.dataStore = dataStore;
        this.iconCache = iconCache;
        this.packageManager = manager;
        this.context = context;
    }
}
