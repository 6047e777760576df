package app.core;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under a mangled name. */
public interface TripleFunction extends Function3<Object, Object, Object, Object> {
}
