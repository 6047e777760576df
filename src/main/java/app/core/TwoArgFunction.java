package app.core;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function, as suspend lambdas implement it. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
