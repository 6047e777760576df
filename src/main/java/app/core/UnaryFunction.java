package app.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under a mangled name, as a dialog-filling block. */
public interface UnaryFunction extends Function1<Object, Object> {
}
