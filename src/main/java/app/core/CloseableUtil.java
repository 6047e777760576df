/*
 * Static bridge to Kotlin's closeFinally for Java callers.
 */
package app.core;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Kotlin's Closeable.closeFinally (the end of use {}) under a mangled name. */
public final class CloseableUtil {
    private CloseableUtil() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With a non-null cause, a failure while closing is added to cause as suppressed; with a
        // null cause, that failure is thrown.
        CloseableKt.closeFinally(closeable, cause);
    }
}
