/*
 * A single method that returns a float; each call may give a different offset.
 */
package app.core;

/** Gives the current offset of a view. */
public interface OffsetSource {
    float offset();
}
