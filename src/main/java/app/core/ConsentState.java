/*
 * A single query with no state of its own; implementers decide where consent is kept.
 */
package app.core;

/** Whether the user agreed to analytics. */
public interface ConsentState {
    boolean isGranted();
}
