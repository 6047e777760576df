package app.core;

import java.util.ArrayList;

/** Holds the current account and licence status; listeners are registered by screens. */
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

    @Override
    public Status getState() {
        return status;
    }

    @Override
    public Status getConfig() {
        return status;
    }
}
