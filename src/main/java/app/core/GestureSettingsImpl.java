/*
 * Adds one ListenerList per instance, created at construction, to GestureSettings.
 */
package app.core;

/** The gesture settings with the listeners told when they change. */
public final class GestureSettingsImpl extends GestureSettings {
    public final ListenerList listeners = new ListenerList();
}
