/*
 * Returns the last element of a list, or null when the list is empty.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's lastOrNull under a mangled name: the newest of a list kept oldest first. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static Object peekOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }
}
