/*
 * Only mask bit 32 is read; limit and truncation always take their defaults, so the output is
 * never cut short.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's joinToString called with its default-argument mask: 8 no limit, 16 "..." truncation, 32 no transform. */
public final class JoinUtils {
    private JoinUtils() {
    }

    public static String joinToString(Iterable items, String separator, String prefix, String postfix, Function1 transform, int mask) {
        // With bit 32 set, the transform is dropped and the elements' own string forms are joined.
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
