/*
 * create returns a new ResultBuffer on each call, its result null.
 */
package app.core;

/** Makes empty result holders. */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static ResultBuffer create() {
        return new ResultBuffer();
    }
}
