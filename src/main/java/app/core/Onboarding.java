/*
 * Plain holder of the eight services onboarding works with: wallpaper, theme source, context,
 * shared preferences, completed surveys, analytics, app settings and PreferenceStore3. It has no
 * behaviour; every field is public and final, so readers take services straight from it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Onboarding {
    public final Wallpaper wallpaper;
    public final ThemeSource themeSource;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final CompletedSurveyStore completedSurveyStore;
    public final Analytics analytics;
    public final AppSettings appSettings;
    public final PreferenceStore3 preferenceStore3;

    /**
     * No argument is checked, so a null passed here stays null in its field.
     */
    public Onboarding(Wallpaper wallpaper, ThemeSource themeSource, Context context, SharedPreferences sharedPreferences, CompletedSurveyStore completedSurveyStore, Analytics analytics, AppSettings appSettings, PreferenceStore3 preferenceStore3) {
        this.wallpaper = wallpaper;
        this.themeSource = themeSource;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.completedSurveyStore = completedSurveyStore;
        this.analytics = analytics;
        this.appSettings = appSettings;
        this.preferenceStore3 = preferenceStore3;
    }
}
