package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class LaunchController {
    public final Context context;
    public final AppSettings appSettings;
    public final SharedPreferences sharedPreferences;
    public final PreferenceStore3 preferenceStore3;
    public final CacheStore cacheStore;
    public final UsageEventFilter usageEventFilter;
    public final UsageTimeSource usageTimeSource;
    public final ListSource listSource;
    public final Converter converter;
    public final Dispatcher dispatcher;
    public final Ranker ranker;
    public final Loader loader;
    public final Logger logger;
    public final DispatcherSet dispatcherSet;
    public final Scheduler scheduler;

    public LaunchController(Context context, AppSettings appSettings, SharedPreferences sharedPreferences, PreferenceStore3 preferenceStore3, CacheStore cacheStore, UsageEventFilter usageEventFilter, UsageTimeSource usageTimeSource, ListSource listSource, Converter converter, Dispatcher dispatcher, Ranker ranker, Loader loader, Logger logger, DispatcherSet dispatcherSet, Scheduler scheduler) {
        this.context = context;
        this.appSettings = appSettings;
        this.sharedPreferences = sharedPreferences;
        this.preferenceStore3 = preferenceStore3;
        this.cacheStore = cacheStore;
        this.usageEventFilter = usageEventFilter;
        this.usageTimeSource = usageTimeSource;
        this.listSource = listSource;
        this.converter = converter;
        this.dispatcher = dispatcher;
        this.ranker = ranker;
        this.loader = loader;
        this.logger = logger;
        this.dispatcherSet = dispatcherSet;
        this.scheduler = scheduler;
    }
}
