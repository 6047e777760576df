/*
 * Gives the size of an iterable when it is a Collection and the fallback otherwise, for use as a
 * capacity hint.
 */
package app.core;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.collectionSizeOrDefault under a mangled name. */
public final class ListFilters {
    private ListFilters() {
    }

    public static int limitTo(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
