/*
 * Static bridges to Kotlin's collection functions for Java callers. Each call forwards to
 * CollectionsKt and returns a new list rather than changing its inputs.
 */
package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/** Kotlin's joinToString, plus and friends under the names the code calls them by. */
public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    /** joinToString with Kotlin's defaults for the null prefix and postfix; mask is the default-argument mask. */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                              Function1 transform, int mask) {
        // A limit of -1 means no truncation, so the "..." marker never appears, and mask is not
        // read. A null transform appends each element as text. Example: [1, 2, 3] with ", ", "["
        // and "]" gives "[1, 2, 3]".
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        // Gives the same result as join; both names lead to one implementation.
        return join(items, separator, prefix, postfix, transform, mask);
    }

    public static List join(Collection first, Iterable second) {
        // Returns a new list holding first's elements followed by second's.
        return CollectionsKt.plus(first, second);
    }

    public static List concat(Collection collection, Object element) {
        // element is appended as a single item, even if it is itself a collection.
        return CollectionsKt.plus(collection, element);
    }

    public static Object pickOne(Collection items) {
        // Throws NoSuchElementException on an empty collection.
        return CollectionsKt.random(items, Random.Default);
    }

    public static List copyOf(Iterable items) {
        // For an input of zero or one element, Kotlin returns a read-only list, so callers must
        // not add to the result.
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        // The sort is stable: elements the comparator treats as equal keep their input order.
        return CollectionsKt.sortedWith(items, comparator);
    }
}
