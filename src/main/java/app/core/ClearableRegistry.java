/*
 * A registry of objects whose state is reset together.
 */
package app.core;

import java.util.ArrayList;

/** What holds values derived from the remote config, dropped together when the config changes. */
public final class ClearableRegistry {
    public final ArrayList<Resettable> clearables = new ArrayList<>();

    /**
     * Synchronized, so a registration cannot happen while clearAll is running.
     */
    public synchronized void registerClearable(Resettable clearable) {
        clearables.add(clearable);
    }

    public synchronized void clearAll() {
        // The list is kept, so every clearable is reset again on each call. A clearable registered
        // twice is reset twice.
        for (Resettable clearable : clearables) {
            clearable.clearState();
        }
    }
}
