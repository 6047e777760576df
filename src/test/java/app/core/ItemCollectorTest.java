/*
 * Checks which PlacementTargets ItemCollector passes on to addItems. Each passed target is
 * recorded as level*10+index, so a single list of integers shows both which targets passed and in
 * what order.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class ItemCollectorTest {

    private static List<Integer> placed(int[] indices, boolean inclusive, PlacementTarget... targets) {
        List<Integer> placed = new ArrayList<>();
        ItemCollector collector = new ItemCollector(indices, inclusive) {
            @Override
            public void addItems(PlacementTarget target, List list, List list2, List list3, List list4, boolean z) {
                placed.add(target.level * 10 + target.index);
            }
        };
        for (PlacementTarget target : targets) {
            collector.addPlacements(target, null, null, null, null, false, false);
        }
        return placed;
    }

    @Test
    public void homeLevelTargetsPassByListedIndexAndDeeperOnesOnlyWhenInclusive() {
        PlacementTarget[] targets = {new PlacementTarget(0, 1), new PlacementTarget(0, 2), new PlacementTarget(1, 3)};
        // With {2} and not inclusive, only level 0 index 2 passes. Inclusive also lets the level 1
        // target through, encoded as 13. A null index array passes every level 0 target but no
        // deeper one.
        assertEquals(List.of(2), placed(new int[] {2}, false, targets));
        assertEquals(List.of(2, 13), placed(new int[] {2}, true, targets));
        assertEquals(List.of(1, 2), placed(null, false, targets));
    }
}
