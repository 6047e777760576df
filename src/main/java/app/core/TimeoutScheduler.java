/*
 * Stamps the node with an absolute deadline on the System.nanoTime clock, adds it to the shared
 * watchdog heap, and signals the waiter only when the node became the earliest entry.
 */
package app.core;

/** Puts an entered IdleTimeout into the shared watchdog heap; the caller holds IdleTimeout.lock. */
public final class TimeoutScheduler {
    private TimeoutScheduler() {
    }

    public static void schedule(IdleTimeout node) {
        node.timeoutAt = System.nanoTime() + node.timeoutNanos;
        IdleTimeout.watchdog.add(node);
        // A new earliest timeout wakes whoever waits on the heap so it can re-arm for it.
        if (IdleTimeout.watchdog.first() == node) {
            IdleTimeout.condition.signal();
        }
    }
}
