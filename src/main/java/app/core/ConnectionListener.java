package app.core;

import kotlin.jvm.functions.Function1;

/** Receives Availability.AVAILABLE or a NetworkError each time the network state changes. */
public interface ConnectionListener extends Function1<Object, Object> {
}
