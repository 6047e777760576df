/*
 * The listener is registered during construction, so it is attached as soon as the wrapper exists;
 * getValue reads through the preference on every call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A preference with its change listener attached. */
public final class PreferenceWrapper {
    public final PreferenceValue preference;

    public PreferenceWrapper(PreferenceValue preference, Function1<Object, Unit> listener) {
        this.preference = preference;
        preference.addListener(listener);
    }

    public Object getValue() {
        return preference.getValue();
    }
}
