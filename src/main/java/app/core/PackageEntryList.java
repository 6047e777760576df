/*
 * Mutable holder for a list of entries, a loaded flag and the BreakerDecision of the last load.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Entries replaced wholesale from a backup result; loaded once filled, result how the last load ended. */
public final class PackageEntryList implements EntryListModel {
    /**
     * Starts as the shared immutable empty list, so adding to it before it is replaced throws.
     */
    public List entries = Collections.emptyList();
    public boolean loaded;
    public BreakerDecision result;

    /**
     * Copies any iterable into a list; an empty backup result gives an empty list.
     */
    public static List toEntries(Iterable backupResult) {
        return CollectionsKt.toList(backupResult);
    }
}
