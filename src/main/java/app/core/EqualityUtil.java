/*
 * areEqual returns true for two nulls, false when only one is null, and otherwise the result of
 * a.equals(b).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics.areEqual under another name (also StringUtils.areEqual). */
public final class EqualityUtil {
    private EqualityUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
