/*
 * Groups one batch's item changes into five collections kept exactly as passed in. removed is a
 * Set, so a change appears there at most once, while the lists keep their order and may repeat
 * entries.
 */
package app.core;

import java.util.List;
import java.util.Set;

/** The changes of one item batch: added, removed, updated, moved and pending items. */
public final class LaunchBatch {
    public final List<ItemChange> added;
    public final Set<ItemChange> removed;
    public final List<ItemChange> updated;
    public final List<ItemChange> moved;
    public final List<ItemChange> pending;

    public LaunchBatch(List<ItemChange> added, Set<ItemChange> removed, List<ItemChange> updated, List<ItemChange> moved, List<ItemChange> pending) {
        this.added = added;
        this.removed = removed;
        this.updated = updated;
        this.moved = moved;
        this.pending = pending;
    }
}
