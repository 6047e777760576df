/*
 * Wraps a kotlinx Job so that cancellation with a cause reaches it through the CancellableJob
 * interface.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A launched kotlinx Job as a TaskJob. */
public class BaseTaskJob implements CancellableJob {
    public final Job job;

    public BaseTaskJob(Job job) {
        this.job = job;
    }

    @Override
    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
