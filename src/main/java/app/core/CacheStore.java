/*
 * Runs a store's work only while the user is unlocked. loadAsync and scheduleCleanup hand a
 * StoreTask to the supplied executor through MutexFactory, or return an already finished result
 * when the user is locked. Cleanup also returns early when the name set is empty. The helper is a
 * LazyValue built from the context and database name. checkExpiry reads it as an ExpiryStore and
 * clears entries that have expired.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.concurrent.Executor;

public final class CacheStore implements AsyncLoader, CleanupScheduler {
    public final StoreCallback callback;
    public final Context context;
    public final Executor executor;
    public final LazyValue helper;
    public final Set names;

    public CacheStore(Context context, String dbName, Set names, StoreCallback callback, Executor executor) {
        LazyValue lazyValue = new LazyValue(1, context, dbName);
        this.helper = lazyValue;
        this.names = names;
        this.executor = executor;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Synchronized so concurrent callers check and clear one at a time; returns 3 when expired
     * entries were cleared and 1 otherwise.
     */
    public final synchronized int checkExpiry() {
        long currentTimeMillis = System.currentTimeMillis();
        ExpiryStore db = (ExpiryStore) this.helper.get();
        if (db.isExpired(currentTimeMillis)) {
            db.clearExpired();
            return 3;
        }
        return 1;
    }

    public final void scheduleCleanup() {
        int size = this.names.size();
        // An empty name set means no task is queued.
        if (size <= 0) {
            MutexFactory.forResult((Object) null);
            return;
        }
        if (!ResultUtils.isUserUnlocked(context)) {
            MutexFactory.forResult((Object) null);
            return;
        }
        // Mode 1 goes to cleanup; loadAsync builds its task with 0.
        StoreTask storeTask = new StoreTask(this, 1);
        MutexFactory.call(this.executor, storeTask);
    }

    public final Task loadAsync() {
        if (!ResultUtils.isUserUnlocked(context)) {
            // A locked user gets a finished task holding an empty string, and no StoreTask runs.
            return MutexFactory.forResult("");
        }
        return MutexFactory.call(this.executor, new StoreTask(this, 0));
    }
}
