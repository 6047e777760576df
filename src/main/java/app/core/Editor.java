/*
 * Holds the four services its factory hands in, in public final fields. The constructor only
 * stores them, in parameter order, and reads nothing from them.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class Editor {
    public final SharedPreferences sharedPreferences;
    public final Events events;
    public final Timer timer;
    public final UiState uiState;

    public Editor(SharedPreferences sharedPreferences, Events events, Timer timer, UiState uiState) {
        this.sharedPreferences = sharedPreferences;
        this.events = events;
        this.timer = timer;
        this.uiState = uiState;
    }
}
