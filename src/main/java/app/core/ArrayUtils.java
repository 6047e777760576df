package app.core;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Kotlin's setOf for an array. */
public final class ArrayUtils {
    public static <T> Set<T> asSet(T[] items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }
}
