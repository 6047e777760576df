package app.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 whose invoke goes by a mangled name. */
public interface M1QyxFuN4kdciufizt extends Function1 {
    Object busyNyRPCiEaH4zSYX7sPMFvC(Object value);

    @Override
    default Object invoke(Object value) {
        return busyNyRPCiEaH4zSYX7sPMFvC(value);
    }
}
