/*
 * Implementations take a dialog block and return whatever showing it yields.
 */
package app.core;

/** Shows a dialog block. */
public interface DialogDispatcher {
    Object show(Object block);
}
