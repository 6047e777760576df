/*
 * Static list helpers: a copy with one element appended, bulk adding from an array, and two
 * in-place sorts, one by a given comparator and one by score.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's Collection.plus(element) and addAll(elements), as the DI modules call them. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList plus(Collection collection, Object element) {
        // Sized to the final length so the copy never grows. Example: a 3-item collection gives a
        // 4-item list with element last, and the input is unchanged.
        ArrayList list = new ArrayList(collection.size() + 1);
        list.addAll(collection);
        list.add(element);
        return list;
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        // Returns true only when the collection changed. Adding elements that a set already holds
        // gives false.
        return CollectionsKt.addAll(collection, elements);
    }

    /** Sorts in place by the comparator (Kotlin's sortWith). */
    public static void sortBy(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    /** Sorts scored items in place, best match first. */
    public static void sortByScore(List list) {
        // b is compared to a, so higher scores come first; for example, scores 2, 9, 5 sort to 9,
        // 5, 2. Every item must be a ScoredItem.
        CollectionsKt.sortWith(list, (a, b) -> Integer.compare(((ScoredItem) b).score(), ((ScoredItem) a).score()));
    }
}
