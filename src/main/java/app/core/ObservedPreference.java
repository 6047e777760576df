/*
 * Wraps a boolean preference so that each write also calls the handler with the old and the new
 * value.
 */
package app.core;

/** A preference that tells its handler of each value written (Kotlin's Delegates.observable over it). */
public final class ObservedPreference {
    public final BooleanPreference preference;
    public final PreferenceChangeHandler handler;

    public ObservedPreference(BooleanPreference preference, PreferenceChangeHandler handler) {
        this.preference = preference;
        this.handler = handler;
    }

    public Object getValue() {
        return preference.get();
    }

    public void setValue(Object value) {
        // The old value is read before the write, so the handler sees the true previous value; it
        // is called even when old equals new.
        Object old = preference.get();
        preference.set(value);
        handler.onChanged(old, value);
    }
}
