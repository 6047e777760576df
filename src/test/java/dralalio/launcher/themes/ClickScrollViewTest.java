/*
 * Drives ClickScrollView directly, outside any activity. pager builds a horizontal RecyclerView of
 * blank pages that records every event it receives, lays the frame out at 1000 by 1000, and sets
 * the frame's list, edge width and vertical bounds itself. touch and tap then push synthetic
 * events through the frame's dispatchTouchEvent. Afterwards the tests read currentPage and
 * edgeTapArmed, and compare childEvents, to see whether a tap paged, stayed, or was held back from
 * the children. view and childEvents are per-test fields, so each test calls pager once.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickScrollViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ClickScrollView view = new ClickScrollView(activity, null);
    /**
     * Action codes the list received, in arrival order. A gesture the frame holds back leaves no
     * entry until it is replayed.
     */
    private final java.util.List<Integer> childEvents = new java.util.ArrayList<>();

    private ClickScrollView pager(int pages) {
        RecyclerView list = new RecyclerView(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                childEvents.add(event.getActionMasked());
                // Returning true claims every gesture, so the list keeps getting the rest of a
                // gesture after its down.
                return true;
            }
        };
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new RecyclerView.ViewHolder(new View(activity)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return pages;
            }
        });
        view.addView(list);
        // Exact 1000-pixel specs give the frame a fixed size, so with edgeWidth 100 a tap at x 50
        // lies in the left edge zone and one at x 950 in the right.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        // These fields are set directly after layout. With topBound 100 and bottomBound 900, y 500
        // lies inside the paging band and y 50 outside it.
        view.recyclerView = list;
        view.edgeWidth = 100;
        view.topBound = 100;
        view.bottomBound = 900;
        return view;
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position matter
        // to the frame here.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void edgeTapsPageWithinTheListAndHoldBackTheNextEdgeGesture() {
        pager(2);
        tap(50, 500);
        // The children saw the first edge tap's down, so they get its up and no long press.
        assertEquals(java.util.List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), childEvents);
        // Already on the first page: a left tap stays.
        assertEquals(0, view.currentPage);
        tap(950, 500);
        assertEquals(1, view.currentPage);
        // After a page turn the frame is armed, so the next edge gesture is held back. The down at
        // x 950 further on reaches no child until the gesture proves to be a drag, and the drag
        // then clears the flag.
        assertTrue(view.edgeTapArmed);
        tap(950, 500);
        // The last page: a right tap stays.
        assertEquals(1, view.currentPage);

        childEvents.clear();
        touch(MotionEvent.ACTION_DOWN, 950, 500);
        assertTrue(childEvents.isEmpty());
        // Turning into a drag replays the held-back down before the move.
        touch(MotionEvent.ACTION_MOVE, 700, 500);
        assertEquals(java.util.List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE),
                childEvents.subList(childEvents.size() - 2, childEvents.size()));
        assertFalse(view.edgeTapArmed);
    }

    @Test
    public void tapsOutsideTheEdgeZonesOrWhilePagingIsOffDoNotPage() {
        pager(3);
        // y 50 lies above topBound, x 500 is outside both edge zones, and the third tap comes
        // while scrollDisabled is set, so the page stays at 0 through all three taps.
        tap(950, 50);
        tap(500, 500);
        view.scrollDisabled = true;
        tap(950, 500);
        assertEquals(0, view.currentPage);
    }
}
