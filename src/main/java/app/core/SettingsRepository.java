/*
 * Keeps one volatile Status that getLicense, getSettings and getConfig return as is. getState
 * instead copies it with a breaker flag worked out from the shared preferences on each call.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;

/** Holds the current account and licence status and whether the usage breaker is on; listeners are registered by screens. */
public final class SettingsRepository implements PreferenceStore3, SettingsSource, AccountPreferences {
    public final ArrayList listeners = new ArrayList();
    public volatile Status status = Status.DEFAULT;

    @Override
    public Status getLicense() {
        return status;
    }

    @Override
    public Status getSettings() {
        return status;
    }

    /** The status, with the usage breaker on while its switch is and the picker has leisure apps confirmed. */
    @Override
    public Status getState() {
        // The preferences come from the root scope on every call, so getState throws
        // IllegalStateException until the container has started.
        SharedPreferences preferences = (SharedPreferences) ServiceLocator.getInstance().scopeRegistry.rootScope.get(
                TypeKey.of(SharedPreferences.class), null, null);
        // Breaker is on only when the switch is true and the selected set is non-empty; the switch
        // on with no apps picked gives false.
        boolean breaker = preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false)
                && !preferences.getStringSet(WallpaperController.selectionKey(1), Collections.emptySet()).isEmpty();
        Status current = status;
        return new Status(current.pro, current.loggedIn, current.inGroup, breaker, current.available);
    }

    @Override
    public Status getConfig() {
        return status;
    }
}
