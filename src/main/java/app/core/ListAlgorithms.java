/*
 * copyOf returns a new list through Kotlin's toList, so later changes to the source collection do
 * not show in it.
 */
package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListAlgorithms {
    private ListAlgorithms() {
    }

    public static List copyOf(Collection collection) {
        return CollectionsKt.toList(collection);
    }
}
