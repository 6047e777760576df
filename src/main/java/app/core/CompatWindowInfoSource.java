/*
 * Holds one window-info backend; the static instance and instanceLock let callers share a single
 * source.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

/** The shared window-info backend over the device's extension library; null device when it has none. */
public final class CompatWindowInfoSource implements WindowInfoSource {
    /**
     * Volatile, so a value written under the lock is seen by threads that read it without locking.
     */
    public static volatile CompatWindowInfoSource instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final DeviceCompat device;

    public CompatWindowInfoSource(DeviceCompat device) {
        this.device = device;
    }
}
