/*
 * Holds one fixed component name, built when the class loads.
 */
package app.core;

import android.content.ComponentName;

/** The launcher's own component, the app the notification preview shows as its sender. */
public final class ConfigOrchestrator {
    /**
     * ComponentName is immutable, so this one shared instance can be handed out freely.
     */
    public static final ComponentName orchestratorComponent =
            new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity");

    private ConfigOrchestrator() {
    }
}
