/*
 * Holds the services the DI graph injects, along with two lists that change over time. Entries can
 * be dropped with refresh and sessions with clearSessions, each separately.
 */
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
    /** What is kept until the next refresh, by key. */
    public final java.util.HashMap<String, Object> entries = new java.util.HashMap<>();
    /**
     * The sessions list is not touched by refresh. Only clearSessions empties it.
     */
    public final java.util.ArrayList<Object> sessions = new java.util.ArrayList<>();
    /** The ambient display switch row, while it is shown. */
    public SwitchPreference ambient;

    public CacheController(ThemeSource themeSource, EventSink eventSink, SharedPreferences sharedPreferences, GestureHandler gestureHandler, Shortcuts shortcuts, Clock clock) {
        this.themeSource = themeSource;
        this.eventSink = eventSink;
        this.sharedPreferences = sharedPreferences;
        this.gestureHandler = gestureHandler;
        this.shortcuts = shortcuts;
        this.clock = clock;
    }

    /** Drops what is kept, so it is read again. */
    public void refresh() {
        // Empties only the key-value entries. The injected services and the ambient row stay as
        // they are.
        entries.clear();
    }

    public void clearSessions() {
        sessions.clear();
    }
}
