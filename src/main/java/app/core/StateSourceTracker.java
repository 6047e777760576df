/*
 * Base for tracking which sources are active.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

/** The sources active now; refresh is called after activeSources changes. */
public abstract class StateSourceTracker {
    /**
     * A set, so each source counts at most once whatever the number of adds.
     */
    public final Set<StateSource> activeSources = new HashSet<>();

    public abstract void refresh();
}
