/*
 * One shared read-only instance; Kotlin's empty map rejects puts with
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map. */
public final class EmptyMapHolder {
    public static final Map<Object, Object> INSTANCE = MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}
