/*
 * Base of a session with an id, a coroutine scope and an owner; subclasses supply open and close
 * by token, and recordDecline.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A running session; implementations open and close it by token. */
public abstract class Session implements TokenTarget {
    public String id;
    public CoroutineScope scope;
    public Object owner;

    public abstract void open(long token);

    public abstract void close(long token);

    public abstract void recordDecline();
}
