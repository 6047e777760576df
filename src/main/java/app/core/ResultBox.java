/*
 * Same storage as Result; the constructor only forwards the value.
 */
package app.core;

/** Result (Kotlin's Result in its boxed form) under another name. */
public final class ResultBox extends Result {
    public ResultBox(Object value) {
        super(value);
    }
}
