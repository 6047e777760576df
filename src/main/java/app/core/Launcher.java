/*
 * Holds one of two sets of services, depending on which constructor built it. The first sets the
 * survey store, preferences, settings flow, gestures, aliases and storage. The second sets the
 * context, config, logger, converter, catalog, grid, usage source, dispatchers and launch
 * listener. Fields the chosen constructor skips stay null, every field is public and mutable, and
 * neither constructor sets iconProvider.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Launcher {
    /**
     * Set only by the first constructor, along with the five fields after it.
     */
    public CompletedSurveyStore completedSurveyStore;
    public SharedPreferences sharedPreferences;
    public SettingsFlow settingsFlow;
    public Gestures2 gestures2;
    public Aliases aliases;
    public Storage storage;
    /**
     * Set only by the second constructor, along with the fields after it up to launchListener.
     */
    public Context context;
    public Config config;
    public Logger logger;
    public Converter converter;
    public AppCatalog appCatalog;
    public Grid grid;
    public UsageTimeSource usageTimeSource;
    public DispatcherSet dispatcherSet;
    public LaunchListener launchListener;
    public Object iconProvider;

    public Launcher(CompletedSurveyStore completedSurveyStore, SharedPreferences sharedPreferences, SettingsFlow settingsFlow, Gestures2 gestures2, Aliases aliases, Storage storage) {
        this.completedSurveyStore = completedSurveyStore;
        this.sharedPreferences = sharedPreferences;
        this.settingsFlow = settingsFlow;
        this.gestures2 = gestures2;
        this.aliases = aliases;
        this.storage = storage;
    }

    public Launcher(Context context, Config config, Logger logger, Converter converter, AppCatalog appCatalog, Grid grid, UsageTimeSource usageTimeSource, DispatcherSet dispatcherSet, LaunchListener launchListener) {
        this.context = context;
        this.config = config;
        this.logger = logger;
        this.converter = converter;
        this.appCatalog = appCatalog;
        this.grid = grid;
        this.usageTimeSource = usageTimeSource;
        this.dispatcherSet = dispatcherSet;
        this.launchListener = launchListener;
    }
}
