/*
 * Keeps seven collaborators, from the shared preferences to the window controller, in final fields
 * set once by the constructor. It has no methods and does no null checks, so it only carries these
 * references to whatever holds it.
 */
package app.core;

import android.content.SharedPreferences;

/** Built by the DI graph from the services its factory resolves. */
public final class UiState {
    public final SharedPreferences sharedPreferences;
    public final PreferenceStore3 preferenceStore3;
    public final EventSink eventSink;
    public final FeatureFlags2 featureFlags2;
    public final ToggleState toggleState;
    public final Toaster toaster;
    public final WindowController windowController;

    /**
     * Parameters are assigned in the same order as the fields are declared.
     */
    public UiState(SharedPreferences sharedPreferences, PreferenceStore3 preferenceStore3, EventSink eventSink, FeatureFlags2 featureFlags2, ToggleState toggleState, Toaster toaster, WindowController windowController) {
        this.sharedPreferences = sharedPreferences;
        this.preferenceStore3 = preferenceStore3;
        this.eventSink = eventSink;
        this.featureFlags2 = featureFlags2;
        this.toggleState = toggleState;
        this.toaster = toaster;
        this.windowController = windowController;
    }
}
