/*
 * Single resume method that takes the continuation first and the value second.
 */
package app.core;

/** Owner of the suspend method that ChainedResumeContinuation re-enters on resume. */
public interface SuspendScope {
    Object resume(Object continuation, Object arg);
}
