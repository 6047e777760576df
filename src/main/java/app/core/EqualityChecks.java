/*
 * Arrays.equals treats two null arrays as equal and compares elements with equals, so both length
 * and order must match.
 */
package app.core;

import java.util.Arrays;

/** Equality of two descriptors' type parameters, element by element. */
public final class EqualityChecks {
    private EqualityChecks() {
    }

    public static boolean sameTypeParams(Object[] first, Object[] second) {
        return Arrays.equals(first, second);
    }
}
