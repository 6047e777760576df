/*
 * The import makes Job mean kotlinx's here, shadowing app.core.Job in this file.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** The coroutine context key of kotlinx's Job. */
public final class JobKeys {
    public static final CoroutineContext.Key<Job> KEY = Job.Key;

    private JobKeys() {
    }
}
