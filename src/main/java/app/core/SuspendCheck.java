/*
 * Gate for deferred steps: check reads the volatile open flag, and checkState also claims an item
 * only once, under a lock the caller passes in.
 */
package app.core;

/** Says whether a waiting step may still run: while it is open, and for a loaded item only once. */
public class SuspendCheck {
    /** The settings screen whose state it checks. */
    public final EventSink dependency;
    public volatile boolean open = true;
    /** The source of the items it loads (a SourceWrapper). */
    public Object wrapper;

    public SuspendCheck() {
        this(null);
    }

    public SuspendCheck(EventSink dependency) {
        this.dependency = dependency;
    }

    public boolean check() {
        return open;
    }

    /** Under lock, so two appliers can't both take the same item; force takes it again. */
    public boolean checkState(LoadedAdState state, Object lock, boolean force) {
        // All callers must pass the same lock object, or their claims do not exclude one another.
        // Example: on a fresh state the first call returns true, a second returns false, and a
        // call with force returns true again. Once open is false, every call returns false.
        synchronized (lock) {
            if (!open || (state.applied && !force)) {
                return false;
            }
            state.applied = true;
            return true;
        }
    }
}
