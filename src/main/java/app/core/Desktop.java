/*
 * Groups the services a desktop needs: context, preferences, several stores, a dispatcher, a timer
 * and app settings. The dependency graph's factory passes each one in, and it is stored exactly as
 * passed. The class adds no behaviour; other code reads the public final fields directly.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Desktop {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final PreferenceStore3 preferenceStore3;
    public final CacheStore cacheStore;
    public final CompletedSurveyStore completedSurveyStore;
    public final ConfigStore configStore;
    public final Dispatcher dispatcher;
    public final Timer timer;
    public final AppSettings appSettings;

    /**
     * No argument is checked, so a null passed in stays null in its field for the object's
     * lifetime.
     */
    public Desktop(Context context, SharedPreferences sharedPreferences, PreferenceStore3 preferenceStore3, CacheStore cacheStore, CompletedSurveyStore completedSurveyStore, ConfigStore configStore, Dispatcher dispatcher, Timer timer, AppSettings appSettings) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferenceStore3 = preferenceStore3;
        this.cacheStore = cacheStore;
        this.completedSurveyStore = completedSurveyStore;
        this.configStore = configStore;
        this.dispatcher = dispatcher;
        this.timer = timer;
        this.appSettings = appSettings;
    }

    /** The plain one the component module registers. */
    public Desktop() {
        // Every field is null on an instance made this way, so code reading them must expect null.
        this(null, null, null, null, null, null, null, null, null);
    }
}
