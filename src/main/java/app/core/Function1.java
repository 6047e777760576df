package app.core;

/**
 * Kotlin's one-argument function type with its type arguments fixed: the suspend lambdas here implement it raw
 * beside their typed Kotlin base, and a raw kotlin.jvm.functions.Function1 can't be inherited beside it.
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
