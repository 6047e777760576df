/*
 * Exposes only the cancelling of a launched job, together with the cause it is cancelled with.
 */
package app.core;

import java.util.concurrent.CancellationException;

/** A launched job that can be cancelled (kotlinx' Job as the Java frames hold it). */
public interface TaskJob {
    void cancel(CancellationException cause);
}
