/*
 * Narrows SharedPreferences change callbacks to a single key. Each callback compares the watched
 * preference's key with the changed key and runs onChange only on a match.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/** Runs its callback when the one preference it watches changes. */
public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final BooleanPreference preference;
    public final Function0<?> onChange;

    public PrefChangeListener(int kind, BooleanPreference preference, Function0<?> onChange) {
        this.kind = kind;
        this.preference = preference;
        this.onChange = onChange;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // equals is called on the watched key, so a null changed key simply fails to match.
        if (preference.key.equals(key)) onChange.invoke();
    }
}
