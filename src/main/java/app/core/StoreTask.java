/*
 * Runs a CacheStore's heartbeat work off the calling thread, as a Callable.
 */
package app.core;

import java.util.concurrent.Callable;

/** A CacheStore's background work: kind 1 records today's heartbeat, kind 0 takes the recorded ones. */
public final class StoreTask implements Callable<Object> {
    public final CacheStore store;
    public final int kind;

    public StoreTask(CacheStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // The store's helper must give an ExpiryStore, or this cast fails.
        ExpiryStore days = (ExpiryStore) store.helper.get();
        // Only kind 1 records; every other kind falls to takeAll.
        if (kind == 1) {
            days.record(System.currentTimeMillis());
            // Recording has no result, so the Callable returns null.
            return null;
        }
        return days.takeAll();
    }
}
