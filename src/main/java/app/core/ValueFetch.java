/*
 * A function over SharedPreferences: invoke casts its argument and returns the long stored under
 * key, boxed, or 0 when the key is absent.
 */
package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

/** Reads one stored setting of a key; kind 1 reads it as a long (0 when unset). */
public final class ValueFetch implements Function1<Object, Object> {
    public final String key;
    public final int kind;

    public ValueFetch(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences) {
        // getLong throws ClassCastException when the key holds a value of another type.
        return ((SharedPreferences) preferences).getLong(key, 0L);
    }
}
