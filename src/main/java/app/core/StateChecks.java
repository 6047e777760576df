/*
 * Validity test for cached states.
 */
package app.core;

public final class StateChecks {
    private StateChecks() {
    }

    /** A cached state is valid once it has been recorded. */
    public static boolean isValid(Object state) {
        // Any non-null state counts, including an empty one.
        return state != null;
    }
}
