/*
 * Dispatches a change by kind. Kind 1 casts owner to AnalyticsPreferences and launches
 * ClearUserData with the new value on that object's scope.
 */
package app.core;

/** What a changed preference does, by kind: 1 applies AnalyticsPreferences' new analytics choice. */
public final class PreferenceChangeHandler {
    public final int kind;
    public final Object owner;

    public PreferenceChangeHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onChanged(Object oldValue, Object newValue) {
        // Any other kind does nothing.
        if (kind == 1) {
            AnalyticsPreferences preferences = (AnalyticsPreferences) owner;
            // For kind 1, newValue must be a Boolean, or the cast throws.
            CoroutineLauncher.launch(preferences.scope, null, 0,
                new ClearUserData(preferences, (Boolean) newValue, null), 3);
        }
    }
}
