package app.core;

/**
 * Kotlin's two-argument function type with its type arguments fixed: the suspend lambdas here implement it raw
 * beside their typed Kotlin base, and a raw kotlin.jvm.functions.Function2 can't be inherited beside it.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
