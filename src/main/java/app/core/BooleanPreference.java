/*
 * Reads and writes one SharedPreferences key as a Boolean or an int, chosen by the type code, and
 * exposes it as a plain value, a Kotlin property delegate and a source of change callbacks. A
 * missing key reads as defaultValue and writing null removes the key, so null and the default are
 * the same. At most one change listener is registered at a time.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * One value in SharedPreferences under one key, read fresh on every get; also a Kotlin property
 * delegate ("var x by prefs.booleanPreference(...)").
 */
public final class BooleanPreference<T> implements ReadWriteProperty<Object, T>, PreferenceValue<T> {
    public static final int BOOLEAN = 0;
    public static final int INT = 1;
    // The kind Favorites passes for the terms version: an Integer that may be absent (null).
    public static final int NULLABLE_INT = 4;

    public final SharedPreferences sharedPreferences;
    public final String key;
    public final T defaultValue;
    public final int type;
    /**
     * Held here because SharedPreferences keeps its listeners only weakly.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    public BooleanPreference(SharedPreferences sharedPreferences, String key, T defaultValue, int type) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    @Override
    public T get() {
        if (!sharedPreferences.contains(key)) {
            return defaultValue;
        }
        Object value;
        switch (type) {
            case BOOLEAN:
                value = sharedPreferences.getBoolean(key, false);
                break;
            // INT, NULLABLE_INT and any unknown code all read as int.
            default:
                value = sharedPreferences.getInt(key, 0);
                break;
        }
        // Unchecked cast: T must match the type code, or the caller's use of the result throws
        // ClassCastException.
        return (T) value;
    }

    @Override
    public T getValue() {
        return get();
    }

    public T read() {
        return get();
    }

    /** A boolean preference that is on. */
    public boolean isEnabled() {
        // False for a missing key with a null or false default, and for any int preference.
        return Boolean.TRUE.equals(get());
    }

    @Override
    public void set(T value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (type == BOOLEAN) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any Number is cut to an int; for example, 3.7f is stored as 3.
            editor.putInt(key, ((Number) value).intValue());
        }
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following get sees the new value.
        editor.apply();
    }

    /** The listener gets the new value each time this key changes. */
    public void setOnChangeListener(Function1<Object, Unit> listener) {
        SharedPreferences.OnSharedPreferenceChangeListener old = changeListener;
        if (old != null) {
            // The earlier listener is dropped, so addListener also replaces the listener instead
            // of adding one.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(old);
        }
        changeListener = (prefs, changedKey) -> {
            if (key.equals(changedKey)) {
                // The value is read when the change is reported; after a removal it is
                // defaultValue.
                listener.invoke(get());
            }
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    @Override
    public void addListener(Function1<Object, Unit> listener) {
        setOnChangeListener(listener);
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return get();
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        set(value);
    }
}
