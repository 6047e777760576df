/*
 * throwOnFailure delegates to ResultUtils.throwOnFailure, which hands on to Kotlin's ResultKt.
 */
package app.core;

/** Kotlin's Result.throwOnFailure under a mangled name. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultUtils.throwOnFailure(result);
    }
}
