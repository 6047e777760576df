/*
 * A single-method contract that turns an icon request into a result.
 */
package app.core;

/** Takes an icon request in a given mode and answers with what it made of it. */
public interface ComponentInfo {
    Object dispatch(IconRequest request, int mode);
}
