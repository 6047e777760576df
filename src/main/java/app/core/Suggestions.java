/*
 * Holds the nine services that suggestions need, resolved by the DI graph and passed in together.
 * It has no behaviour of its own, and code that uses these services reads them from its fields.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Suggestions {
    public final Events events;
    public final SharedPreferences sharedPreferences;
    public final CompletedSurveyStore completedSurveyStore;
    public final SettingsFlow settingsFlow;
    public final Haptics haptics;
    public final ThreadPool threadPool;
    public final WindowSource windowSource;
    public final AppSettings appSettings;
    public final Analytics analytics;

    /**
     * Each argument is stored unchanged in a final field. Nothing is checked for null, and nothing
     * is replaced after the object is built.
     */
    public Suggestions(Events events, SharedPreferences sharedPreferences, CompletedSurveyStore completedSurveyStore, SettingsFlow settingsFlow, Haptics haptics, ThreadPool threadPool, WindowSource windowSource, AppSettings appSettings, Analytics analytics) {
        this.events = events;
        this.sharedPreferences = sharedPreferences;
        this.completedSurveyStore = completedSurveyStore;
        this.settingsFlow = settingsFlow;
        this.haptics = haptics;
        this.threadPool = threadPool;
        this.windowSource = windowSource;
        this.appSettings = appSettings;
        this.analytics = analytics;
    }
}
