/*
 * Callback-based byte source.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Reads bytes and hands the outcome to a callback. */
public interface StreamSource {
    /**
     * The outcome goes to callback, not to a return value.
     */
    void read(byte[] buffer, int offset, int length, ReadMode mode, Function1 callback);
}
