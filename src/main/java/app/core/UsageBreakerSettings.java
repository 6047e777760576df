/*
 * Holds the sheet's collaborators in final fields set once by the constructor, plus one mutable
 * field, pendingSelection, which starts null. UsageBreakerCoroutine flips the switch through
 * enabledPreference.
 */
package app.core;

import java.util.Collection;
import kotlin.jvm.functions.Function0;

/** The usage-breaker settings sheet: its switch, leisure apps and preview video. */
public final class UsageBreakerSettings {
    public final SettingsSource settings;
    /**
     * A raw Collection, so the type of its elements is not checked.
     */
    public final Collection leisureApps;
    public final VideoCallback videoState;
    public final PreferenceValue enabledPreference;
    /** Opens the picker of leisure apps. */
    public final Function0 selectLeisureApps;
    public Object pendingSelection;

    public UsageBreakerSettings(SettingsSource settings, Collection leisureApps, VideoCallback videoState,
            PreferenceValue enabledPreference, Function0 selectLeisureApps) {
        this.settings = settings;
        this.leisureApps = leisureApps;
        this.videoState = videoState;
        this.enabledPreference = enabledPreference;
        this.selectLeisureApps = selectLeisureApps;
    }
}
