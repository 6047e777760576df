/*
 * Adds nothing to Result; the value is passed up unchanged.
 */
package app.core;

/** Another name of the boxed Result, used where a continuation wraps the value it returns. */
public final class Result2 extends Result {
    public Result2(Object value) {
        super(value);
    }
}
