/*
 * Static helper that turns an array into a List.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

/** Kotlin's listOf(vararg) under a mangled name. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List fromArray(Object[] elements) {
        // The list is fixed-size and backed by the array: writes show through to the array, and
        // add or remove throw UnsupportedOperationException.
        return Arrays.asList(elements);
    }
}
