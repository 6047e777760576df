/*
 * A generic stored value with two getters, a setter, and change listeners added through
 * addListener.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A stored preference: its value, and a listener told of each change. */
public interface PreferenceValue<T> {
    T getValue();

    T get();

    void set(T value);

    void addListener(Function1<Object, Unit> listener);
}
