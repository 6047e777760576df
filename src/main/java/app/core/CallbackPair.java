/*
 * Holds the two outcome handlers of a job. Exactly one of them is meant to run, depending on
 * whether the job succeeds or fails.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** What to do when a job succeeds (first, with its result) and when it fails (second, with the error). */
public final class CallbackPair {
    public final Function1<Object, Object> first;
    public final Function1<Object, Object> second;

    public CallbackPair(Function1<Object, Object> first, Function1<Object, Object> second) {
        this.first = first;
        this.second = second;
    }
}
