/*
 * A caller seeing COROUTINE_SUSPENDED gets the real value later through the continuation.
 */
package app.core;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

/** Its suspend function provide returns a Serializable result, or COROUTINE_SUSPENDED while it waits. */
public interface ResultProvider {
    Serializable provide(Object argument, Continuation<Object> continuation);
}
