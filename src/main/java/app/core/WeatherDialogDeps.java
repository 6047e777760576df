/*
 * Immutable holder for four collaborators, each set once in the constructor; the constructor takes
 * them in a different order from the field declarations.
 */
package app.core;

public final class WeatherDialogDeps {
    public final Toaster busyHandler;
    public final UsageTimeSource context;
    public final Logger preferences;
    public final Tagger listener;

    public WeatherDialogDeps(Logger preferences, Tagger listener, Toaster busyHandler, UsageTimeSource context) {
        this.busyHandler = busyHandler;
        this.context = context;
        this.preferences = preferences;
        this.listener = listener;
    }
}
