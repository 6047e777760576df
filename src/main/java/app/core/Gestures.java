/*
 * Gathers ten services that the DI graph resolves into one CalendarSource object. The constructor
 * only stores each argument in its public final field, in parameter order. Nothing is checked, so
 * a null argument stays null. Because the fields are final, the set stays fixed for the object's
 * life.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Gestures implements CalendarSource {
    public final Gestures2 gestures2;
    public final SettingsFlow settingsFlow;
    public final SessionDao sessionDao;
    public final Aliases aliases;
    public final CompletedSurveyStore completedSurveyStore;
    public final SharedPreferences sharedPreferences;
    public final Notes notes;
    public final Events events;
    public final AppListProvider appListProvider;
    /**
     * Fully qualified because CategoryStore comes from the launcher's categorization package, not
     * app.core.
     */
    public final dralalio.launcher.categorization.CategoryStore categoryStore;

    public Gestures(Gestures2 gestures2, SettingsFlow settingsFlow, SessionDao sessionDao, Aliases aliases, CompletedSurveyStore completedSurveyStore, SharedPreferences sharedPreferences, Notes notes, Events events, AppListProvider appListProvider, dralalio.launcher.categorization.CategoryStore categoryStore) {
        this.gestures2 = gestures2;
        this.settingsFlow = settingsFlow;
        this.sessionDao = sessionDao;
        this.aliases = aliases;
        this.completedSurveyStore = completedSurveyStore;
        this.sharedPreferences = sharedPreferences;
        this.notes = notes;
        this.events = events;
        this.appListProvider = appListProvider;
        this.categoryStore = categoryStore;
    }
}
