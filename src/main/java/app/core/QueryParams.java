/*
 * Filters one device's cached list by range. invoke reads the fragment's cache for deviceId and
 * returns, as a new list in cache order, the entries that lie strictly between the bounds.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The settings query of one device: the cached events of deviceId between after and before; a
 * null bound leaves that side open.
 */
public final class QueryParams implements Function2<Object, Object, Object> {
    public final Integer after;
    public final Integer before;
    public final SettingsFragment fragment;
    public final long deviceId;

    public QueryParams(Integer after, Integer before, SettingsFragment fragment, long deviceId, Object completion) {
        this.after = after;
        this.before = before;
        this.fragment = fragment;
        this.deviceId = deviceId;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        List<Object> found = new ArrayList<>();
        Object cached = fragment.cache.get(deviceId);
        // A missing entry, or one that is not a List, gives an empty result.
        if (!(cached instanceof List)) return found;
        for (Object o : (List<?>) cached) {
            int at = ((Number) o).intValue();
            // Both bounds are exclusive: with after 5 and before 9, the entries 6, 7 and 8 pass.
            // Entries must be Numbers and are read as ints.
            if ((after == null || at > after) && (before == null || at < before)) found.add(o);
        }
        return found;
    }
}
