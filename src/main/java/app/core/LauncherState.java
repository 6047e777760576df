/*
 * Holds the thirteen launcher services that the DI factory resolves, each as a final public field
 * that other code reads directly. There are two ways to build it: the full constructor wires every
 * service, and the no-argument constructor registered by the app module leaves every field null.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class LauncherState extends ExecutorHolder {
    public final ColorConfigState colorConfigState;
    public final Logger logger;
    public final Vibrator2 vibrator2;
    public final WidgetHost widgetHost;
    public final DrawerController drawerController;
    public final PreferenceStore3 preferenceStore3;
    public final ObserverList observerList;
    public final SurveyLauncher surveyLauncher;
    public final Dispatcher dispatcher;
    public final SharedPreferences sharedPreferences;
    public final CacheStore cacheStore;
    public final ShortcutStore shortcutStore;
    public final AppSettings appSettings;

    /**
     * Arguments are taken in field order and stored as given. None is checked for null.
     */
    public LauncherState(ColorConfigState colorConfigState, Logger logger, Vibrator2 vibrator2, WidgetHost widgetHost, DrawerController drawerController, PreferenceStore3 preferenceStore3, ObserverList observerList, SurveyLauncher surveyLauncher, Dispatcher dispatcher, SharedPreferences sharedPreferences, CacheStore cacheStore, ShortcutStore shortcutStore, AppSettings appSettings) {
        this.colorConfigState = colorConfigState;
        this.logger = logger;
        this.vibrator2 = vibrator2;
        this.widgetHost = widgetHost;
        this.drawerController = drawerController;
        this.preferenceStore3 = preferenceStore3;
        this.observerList = observerList;
        this.surveyLauncher = surveyLauncher;
        this.dispatcher = dispatcher;
        this.sharedPreferences = sharedPreferences;
        this.cacheStore = cacheStore;
        this.shortcutStore = shortcutStore;
        this.appSettings = appSettings;
    }

    /** The plain one the app module registers. */
    public LauncherState() {
        // Every dependency is null in this instance, so code that reads a field from it must
        // handle null or it will throw a NullPointerException.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
