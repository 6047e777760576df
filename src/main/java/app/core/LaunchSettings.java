/*
 * Holds one flag fixed at construction. LaunchController sets it to true exactly when it receives
 * a non-null list source.
 */
package app.core;

/** Whether the launch controller's events come from its list source instead of the calendar. */
public final class LaunchSettings {
    public final boolean enabled;

    public LaunchSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
