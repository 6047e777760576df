/*
 * An immutable holder for the collaborators the DI graph injects for the sidebar. Each one is kept
 * by reference and set once in the constructor. It does no work itself; code that uses it reads
 * the fields directly, so adding a dependency means adding a constructor parameter the factory
 * must supply.
 */
package app.core;

import android.content.Context;
import androidx.lifecycle.Lifecycle;

/** Built by the DI graph from the services its factory resolves. */
public final class Sidebar {
    public final Lifecycle lifecycle;
    public final Context context;
    public final UsageTimeSource usageTimeSource;
    public final ThemeSource themeSource;
    public final AppSettings appSettings;
    public final ItemRepository itemRepository;
    public final LauncherDependencies launcherDependencies;
    public final Dispatcher3 dispatcher3;

    public Sidebar(Lifecycle lifecycle, Context context, UsageTimeSource usageTimeSource, ThemeSource themeSource, AppSettings appSettings, ItemRepository itemRepository, LauncherDependencies launcherDependencies, Dispatcher3 dispatcher3) {
        this.lifecycle = lifecycle;
        this.context = context;
        this.usageTimeSource = usageTimeSource;
        this.themeSource = themeSource;
        this.appSettings = appSettings;
        this.itemRepository = itemRepository;
        this.launcherDependencies = launcherDependencies;
        this.dispatcher3 = dispatcher3;
    }
}
