/*
 * Drives ItemLongClickListener through both of its constructor forms and checks whether the long
 * click is consumed. The form with 0 takes a view holder and adapter; the form with 1 takes a
 * screen and an ItemAction.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemLongClickListenerTest {
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void aHolderBoundToNoRowLeavesTheLongClickUnconsumed() {
        ThumbnailViewHolder holder = new ThumbnailViewHolder(null, view, false);
        HomeListAdapter adapter = new HomeListAdapter(null, new AppItems(RuntimeEnvironment.getApplication()));
        // The holder was never bound to a row, so the listener has no item to act on and returns
        // false, leaving the long click unconsumed.
        assertFalse(new ItemLongClickListener(0, holder, adapter).onLongClick(view));
    }

    @Test
    public void modeOneRunsTheItemsActionInTheScreensScopeAndConsumes() {
        int[] runs = {0};
        ItemScreen screen = new ItemScreen(CoroutineScopeKt.MainScope());
        assertTrue(new ItemLongClickListener(1, screen, (ItemAction) () -> runs[0]++).onLongClick(view));
        // The action is launched in the screen's MainScope, which dispatches to the main looper.
        // The counter therefore changes only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }
}
