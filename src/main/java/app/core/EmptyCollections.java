/*
 * Both fields point at the same object, Kotlin's read-only empty list, so adding to either throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list under the names callers use. */
public final class EmptyCollections {
    public static final List emptyList = CollectionsKt.emptyList();
    public static final List EMPTY = emptyList;

    private EmptyCollections() {
    }
}
