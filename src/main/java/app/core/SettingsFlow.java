/*
 * Interface whose only member is a constant pointing to SettingsFlowCompanion.INSTANCE.
 */
package app.core;

public interface SettingsFlow {
    public static final SettingsFlowCompanion Companion = SettingsFlowCompanion.INSTANCE;
}
