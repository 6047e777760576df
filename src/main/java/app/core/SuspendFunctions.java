/*
 * Uninstantiable holder of one static suspend-style entry point, call, which takes an argument and
 * a Kotlin continuation; the private constructor prevents instances.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * The top-level suspend function that SuspendCallback re-enters. Its body is not in the first
 * commit, so calling it fails.
 */
public final class SuspendFunctions {
    private SuspendFunctions() {
    }

    public static Object call(Object arg, Continuation<Object> continuation) {
        throw new UnsupportedOperationException("SuspendFunctions.call: body not in the first commit");
    }
}
