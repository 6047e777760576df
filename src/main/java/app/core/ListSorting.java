/*
 * Returns a new sorted list and leaves the input untouched. List.sort is stable, so equal items
 * keep their relative order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Kotlin's sortedWith under a mangled name: a sorted copy. */
public final class ListSorting {
    private ListSorting() {
    }

    public static <T> List<T> sorted(Collection<T> items, Comparator<? super T> order) {
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(order);
        return sorted;
    }
}
