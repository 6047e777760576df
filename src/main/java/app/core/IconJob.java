/*
 * Wraps the coroutine Job in a BaseTaskJob, handing it to the base unchanged.
 */
package app.core;

import kotlinx.coroutines.Job;

/** The job loading a row's icon. */
public final class IconJob extends BaseTaskJob {
    public IconJob(Job job) {
        super(job);
    }
}
