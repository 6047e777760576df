/*
 * An immutable bundle of shared preferences, an event sink and feature flags, set once in the
 * constructor for consumers to read directly.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Preferences {
    public final SharedPreferences sharedPreferences;
    public final EventSink eventSink;
    public final Flags flags;

    public Preferences(SharedPreferences sharedPreferences, EventSink eventSink, Flags flags) {
        this.sharedPreferences = sharedPreferences;
        this.eventSink = eventSink;
        this.flags = flags;
    }
}
