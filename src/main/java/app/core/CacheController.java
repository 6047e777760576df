package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class CacheController {
    public final ThemeSource themeSource;
    public final EventSink eventSink;
    public final SharedPreferences sharedPreferences;
    public final GestureHandler gestureHandler;
    public final Shortcuts shortcuts;
    public final Clock clock;

    public CacheController(ThemeSource themeSource, EventSink eventSink, SharedPreferences sharedPreferences, GestureHandler gestureHandler, Shortcuts shortcuts, Clock clock) {
        this.themeSource = themeSource;
        this.eventSink = eventSink;
        this.sharedPreferences = sharedPreferences;
        this.gestureHandler = gestureHandler;
        this.shortcuts = shortcuts;
        this.clock = clock;
    }
}
