/*
 * Two operations: collectAll fills three sets the caller supplies, and addPlacements places items
 * at a given target.
 */
package app.core;

import java.util.List;
import java.util.Set;

/** Supplies items to place at a target, and the components it pins or sorts by hand. */
public interface PlacementSource {
    /**
     * Adds to the caller's sets rather than returning new ones.
     */
    void collectAll(Set pinnedComponents, Set unpinnedComponents, Set manuallySortedComponents);

    void addPlacements(PlacementTarget target, List list, List list2, List list3, List list4, boolean z, boolean z2);
}
