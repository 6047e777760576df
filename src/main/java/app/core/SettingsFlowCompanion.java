/*
 * Holds one shared instance with no state or behaviour.
 */
package app.core;

public final class SettingsFlowCompanion {
    public static final SettingsFlowCompanion INSTANCE = new SettingsFlowCompanion();
}
