/*
 * Tests `FlingAnimator.nextOffset`, which steps the animator's scroller and returns the next
 * offset, or null when the fling must stop. When the fling runs past its bounds, it calls the
 * fling listener once and clamps the shared `FlingState` offset.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlingAnimatorTest {
    private final FlingState state = new FlingState();
    private final List<Float> flings = new ArrayList<>();
    /**
     * `flings` collects what the animator hands to its listener, so a test can count the stopped
     * flings.
     */
    private final FlingAnimator animator = new FlingAnimator(RuntimeEnvironment.getApplication(), state, flings::add);

    /**
     * Starts the scroller and mirrors velocity and bounds into the animator's fields, because
     * `nextOffset` reads them there rather than from the scroller.
     */
    private void fling(int from, int velocity, float min, float max) {
        animator.scroller.fling(from, 0, velocity, 0, (int) min, (int) max, 0, 0, Integer.MAX_VALUE, 0);
        animator.velocity = velocity;
        animator.minOffset = min;
        animator.maxOffset = max;
    }

    @Test
    public void flingInsideTheRangeGivesTheNextPosition() {
        fling(50, 800, 0, 1000);
        Float offset = animator.nextOffset();
        assertNotNull(offset);
        assertEquals(0, flings.size());
    }

    @Test
    public void overscrollStopsTheFlingAndClampsToTheNearerBound() {
        state.offset = -1;
        // Starting at 500 is already past the 0..100 range, so the fling stops at once and the
        // offset is clamped to 100, the bound nearer 500; the −1 written before shows the offset
        // was set.
        fling(500, -800, 0, 100);
        assertNull(animator.nextOffset());
        assertEquals(1, flings.size());
        assertEquals(100f, state.offset, 0f);
    }

    @Test
    public void finishedStateGivesNoPosition() {
        state.finished = true;
        fling(50, 800, 0, 1000);
        assertNull(animator.nextOffset());
    }
}
