/*
 * Static helpers that combine item collections.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;

/** Joins item lists. */
public final class ItemLists {
    /** The pinned, recent and other items, each once, without those in exclude. */
    public static List<Object> merge(Collection<?> items, Collection<?> pinned, Collection<?> recent, Collection<?> exclude) {
        // Insertion order wins: pinned [A], recent [B, A], items [C, B] and exclude [C] give [A,
        // B], with equality deciding duplicates.
        LinkedHashSet<Object> merged = new LinkedHashSet<>(pinned);
        merged.addAll(recent);
        merged.addAll(items);
        merged.removeAll(exclude);
        return new ArrayList<>(merged);
    }
}
