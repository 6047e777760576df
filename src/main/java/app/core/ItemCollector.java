/*
 * Filters placement targets before passing them to a subclass's addItems. Level 0 targets pass
 * when indices is null or contains their index, and deeper targets pass only when inclusive is
 * true. collectAll does nothing here.
 */
package app.core;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class ItemCollector implements PlacementSource {
    public final int[] indices;
    public final boolean inclusive;

    public ItemCollector(int[] indices, boolean inclusive) {
        this.indices = indices;
        this.inclusive = inclusive;
    }

    public abstract void addItems(PlacementTarget target, List list, List list2, List list3, List list4, boolean z);

    @Override
    public void collectAll(Set pinnedComponents, Set unpinnedComponents, Set manuallySortedComponents) {
    }

    @Override
    public final void addPlacements(PlacementTarget target, List list, List list2, List list3, List list4, boolean z, boolean z2) {
        if (target.level == 0) {
            int i = target.index;
            int[] iArr = this.indices;
            // Level 0 targets pass when no indices are given or their index is listed
            if (iArr != null ? !ArraysKt.contains(iArr, i) : false) {
                return;
            }
        } else if (!this.inclusive) {
            return;
        }
        addItems(target, list, list2, list3, list4, z);
    }
}
