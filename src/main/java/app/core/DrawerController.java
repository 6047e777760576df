/*
 * A holder for the fifteen services the drawer needs, each stored in a public final field exactly
 * as it was passed in. The constructor only assigns them and calls nothing on any service, so
 * matching the parameter order is the only contract callers have. The no-argument constructor
 * chains to the full one with every argument null, so every field of an instance built that way is
 * null.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.categorization.CategoryProvider;

/** Built by the DI graph from the services its factory resolves. */
public final class DrawerController {
    public final Context context;
    public final WidgetHost widgetHost;
    public final IconResolver iconResolver;
    public final CompletedSurveyStore completedSurveyStore;
    public final PreferenceStore3 preferenceStore3;
    public final Gestures gestures;
    public final LaunchListener launchListener;
    public final AppSettings appSettings;
    public final ShortcutStore shortcutStore;
    public final CategoryProvider categoryProvider;
    public final SharedPreferences sharedPreferences;
    public final Tagger tagger;
    public final Categorizer categorizer;
    public final ColorConfigState colorConfigState;
    public final EventSink eventSink;

    public DrawerController(Context context, WidgetHost widgetHost, IconResolver iconResolver, CompletedSurveyStore completedSurveyStore, PreferenceStore3 preferenceStore3, Gestures gestures, LaunchListener launchListener, AppSettings appSettings, ShortcutStore shortcutStore, CategoryProvider categoryProvider, SharedPreferences sharedPreferences, Tagger tagger, Categorizer categorizer, ColorConfigState colorConfigState, EventSink eventSink) {
        this.context = context;
        this.widgetHost = widgetHost;
        this.iconResolver = iconResolver;
        this.completedSurveyStore = completedSurveyStore;
        this.preferenceStore3 = preferenceStore3;
        this.gestures = gestures;
        this.launchListener = launchListener;
        this.appSettings = appSettings;
        this.shortcutStore = shortcutStore;
        this.categoryProvider = categoryProvider;
        this.sharedPreferences = sharedPreferences;
        this.tagger = tagger;
        this.categorizer = categorizer;
        this.colorConfigState = colorConfigState;
        this.eventSink = eventSink;
    }

    /** The plain one the component module registers. */
    public DrawerController() {
        // All fifteen arguments are null, so this instance holds no services at all.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
