package app.core;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under a mangled name. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
