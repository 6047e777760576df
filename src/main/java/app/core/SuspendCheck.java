package app.core;

/** Says whether a waiting step may still run: while it is open, and for a loaded item only once. */
public class SuspendCheck {
    public volatile boolean open = true;

    public boolean check() {
        return open;
    }

    /** Under lock, so two appliers can't both take the same item; force takes it again. */
    public boolean checkState(LoadedAdState state, Object lock, boolean force) {
        synchronized (lock) {
            if (!open || (state.applied && !force)) {
                return false;
            }
            state.applied = true;
            return true;
        }
    }
}
