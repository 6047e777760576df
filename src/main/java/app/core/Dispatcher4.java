/*
 * Declares dispatching a value with a Continuation3 and transforming a value on its own.
 */
package app.core;

public interface Dispatcher4 {
    Object dispatch(Continuation3 continuation3, Object next);

    Object transform(Object next);
}
