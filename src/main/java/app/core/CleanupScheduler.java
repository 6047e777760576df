/*
 * Schedules cleanup work and reports whether a global heartbeat is due.
 */
package app.core;

/** Records today's heartbeat in the background and tells whether a global one is due. */
public interface CleanupScheduler {
    void scheduleCleanup();

    int checkExpiry();
}
