package app.core;

/** Marks a result whose evaluation was deferred. */
public interface Thunk {
}
