/*
 * isSame is null-safe equality: two nulls are equal, and a single null is unequal.
 */
package app.core;

import java.util.Objects;

public final class ValueChecks {
    public static boolean isSame(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
