package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 whose invoke goes by a mangled name; Action is the same interface under its other
 * names (so a FormatStep fills an array of these). Implementers override one of the two.
 */
public interface M1QyxFuN4kdciufizt extends Function1 {
    default Object busyNyRPCiEaH4zSYX7sPMFvC(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return busyNyRPCiEaH4zSYX7sPMFvC(value);
    }
}
