package app.core;

/** A plain object to lock on. */
public final class LockObject {
}
