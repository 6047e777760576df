/*
 * Groups one batch's item changes into added, removed, changed, moved and pending collections, all
 * tied to one repository.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Collects the changes of one item batch for the load and apply steps. */
public final class BatchCollector {
    public final mbsUtils repository;
    public final List<ItemChange> addedItems = new ArrayList<>();
    /**
     * The linked set drops repeated removals and keeps first-removal order; the lists keep
     * duplicates.
     */
    public final Set<ItemChange> removedItems = new LinkedHashSet<>();
    public final List<ItemChange> changedItems = new ArrayList<>();
    public final List<ItemChange> movedItems = new ArrayList<>();
    public final List<ItemChange> pendingItems = new ArrayList<>();

    public BatchCollector(mbsUtils repository) {
        this.repository = repository;
    }
}
