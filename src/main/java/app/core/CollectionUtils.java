/*
 * Static bridges to Kotlin collection functions, plus a hand-written list difference.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection functions under the names the code calls them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List addToCollection(Collection collection, Object element) {
        // Returns a new list; the input collection is left as it was.
        return CollectionsKt.plus(collection, element);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // A Collection gives its size; any other Iterable gives defaultSize.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List listOf(Object[] elements) {
        // The list is backed by the array, so a change to either shows in the other.
        return ArraysKt.asList(elements);
    }

    /** Kotlin's filterInPlace: drops the elements whose predicate result equals removeWhen. */
    public static boolean sort(List list, Function1 predicate, boolean removeWhen) {
        // Example: [1, 2, 3] with an is-even predicate and removeWhen true leaves [1, 3] and
        // returns true; a false result means nothing was removed.
        return removeWhen ? CollectionsKt.removeAll(list, predicate) : CollectionsKt.retainAll(list, predicate);
    }

    public static void throwIndexOverflow() {
        // Always throws ArithmeticException.
        CollectionsKt.throwIndexOverflow();
    }

    /** The elements of list that are not in other, in order (Kotlin's minus). */
    public static ArrayList filter(Iterable list, Collection other) {
        ArrayList result = new ArrayList();
        for (Object element : list) {
            // Duplicates in list are all kept when they are absent from other. Each check calls
            // other.contains, so when other is a List, every element costs a scan of it.
            if (!other.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }
}
