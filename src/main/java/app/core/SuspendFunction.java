package app.core;

/** Kotlin's Function1 under a mangled name: a plain function that a function reference makes suspend. */
public interface SuspendFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
