/*
 * areEqual forwards both arguments to StringUtils.areEqual and returns its answer unchanged.
 */
package app.core;

/** Kotlin's null-safe equality under the name the code calls it by. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return StringUtils.areEqual(a, b);
    }
}
