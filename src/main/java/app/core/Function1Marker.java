package app.core;

import kotlin.jvm.functions.Function1;

/** A one-argument function that ErrorReporter can test for by type (Kotlin's Function1 is generic). */
public interface Function1Marker extends Function1<Object, Object> {
}
