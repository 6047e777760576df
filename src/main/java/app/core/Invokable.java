/*
 * Lets implementers write get while Kotlin callers use invoke, which delegates to it.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under a mangled name, whose implementers override get. */
public interface Invokable extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
