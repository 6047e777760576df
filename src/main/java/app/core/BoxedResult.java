/*
 * A Result subclass that takes the value through Result's constructor unchanged.
 */
package app.core;

/** Another name of the boxed Result, used where a continuation wraps the value it returns. */
public final class BoxedResult extends Result {
    public BoxedResult(Object value) {
        super(value);
    }
}
