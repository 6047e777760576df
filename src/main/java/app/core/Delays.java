package app.core;

import java.util.Objects;

/**
 * The atomic updates a future's nodes need (UnsafeNodeUpdater does them through raw field
 * offsets), and the static helpers callers reach under this name.
 */
public abstract class Delays {
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public abstract boolean compareAndSetState(SyncNode node, ReadState expect, ReadState update);

    public abstract boolean compareAndSetValue(SyncNode node, Object expect, Object update);

    public abstract void setNextWaiter(WaitNode node, WaitNode waiter);

    public abstract ReadState readState(SyncNode node);

    public abstract WaitNode getFirstWaiter(SyncNode node);

    public abstract boolean compareAndSetFirstWaiter(SyncNode node, WaitNode expect, WaitNode update);

    public abstract void setThread(WaitNode node, Thread thread);
}
