/*
 * Trims a throwable's stack trace in place.
 */
package app.core;

import java.util.Arrays;

/** Kotlin's sanitizeStackTrace: drops the frames up to the last one inside the named class. */
public final class StackTraces {
    private StackTraces() {
    }

    public static <T extends Throwable> T sanitize(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // -1 means no frame matched. The copy below then keeps the whole trace.
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            // Keeps scanning after a match, so the last match wins. For [A, X, B, X, C] with X
            // dropped, last is 3 and only [C] remains.
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        // Returns the same throwable so calls can be chained.
        return throwable;
    }
}
