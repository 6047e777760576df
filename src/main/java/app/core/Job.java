/*
 * Maps an int kind onto InstanceFactory's single flag.
 */
package app.core;

/**
 * InstanceFactory under the name ActivityActionHandler uses (not kotlinx.coroutines.Job). Kind 0,
 * the only value its callers pass, builds anew on every request; SignInUtils.send makes kind 1,
 * which keeps the first instance.
 */
public final class Job extends InstanceFactory {
    public Job(JobRequest request, int kind) {
        // Any non-zero kind caches, not only 1, while kind 0 gives false.
        super(request, kind != 0);
    }
}
