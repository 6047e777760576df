/*
 * pending is kept apart from the map's keys, so a key can wait there before any value is put. The
 * map keeps entries in insertion order.
 */
package app.core;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/** Values by request key, and the keys still waiting for theirs. */
public final class Actions extends LinkedHashMap<RequestKey, Object> {
    public final Set<RequestKey> pending = new HashSet<>();
}
