/*
 * Collects entities to write and references to remove in two separate lists, in call order. Adding
 * only records the entry, and duplicates are kept.
 */
package app.core;

import java.util.ArrayList;

/** The Shortcut rows a sync writes and removes, applied together afterwards. */
public final class ShortcutChangeSet {
    public final ArrayList<ShortcutEntity> puts = new ArrayList<>();
    public final ArrayList<EntityRef> removes = new ArrayList<>();

    public void put(ShortcutEntity entity) {
        puts.add(entity);
    }

    public void remove(EntityRef ref) {
        removes.add(ref);
    }
}
