/*
 * Keeps a session holder that is fixed for the wrapper's life, plus a pending slot that can be set
 * and cleared afterwards.
 */
package app.core;

/**
 * Holds a session's holder and the work pending on it, which a ResultRunnable clears once it has closed the session.
 */
public final class Wrapper implements TokenTarget {
    public final Object holder;
    public Object pending;

    public Wrapper(Object holder) {
        this.holder = holder;
    }
}
