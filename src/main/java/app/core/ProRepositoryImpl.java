/*
 * Keeps a list of listeners and one status object; getStatus returns the current status, which
 * starts out inactive.
 */
package app.core;

import java.util.ArrayList;

/** The Pro state and its listeners; it starts not Pro, and nothing in this build grants Pro. */
public final class ProRepositoryImpl implements ProRepository {
    public final ArrayList<ProStateListener> listeners = new ArrayList<>();
    /**
     * Nothing here replaces it, so getStatus always returns this inactive status.
     */
    private Status status = new Status(false);

    public static final class Status {
        public final boolean isActive;

        public Status(boolean isActive) {
            this.isActive = isActive;
        }
    }

    public Status getStatus() {
        return status;
    }
}
