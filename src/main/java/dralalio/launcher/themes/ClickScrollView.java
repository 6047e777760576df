/*
 * Turns taps on the left and right edge strips into page steps on the attached RecyclerView, while
 * passing drags and other touches on to the children. Each event is sorted into a zone from
 * edgeWidth, topBound and bottomBound, and currentPage keeps the page index that the edge taps
 * move. After one edge tap, a later down in an edge zone is held back from the children. If that
 * finger then moves past the paging touch slop, the down is replayed so the children can take the
 * drag. recyclerView must be set before any up event lands in an edge zone.
 */
package dralalio.launcher.themes;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DrawableUtils;
import app.core.GestureHelper;
import app.core.ScrollHelper;

public final class ClickScrollView extends FrameLayout {
    public final ScrollHelper scrollHelper;
    public final int touchSlop;
    public int edgeWidth;
    public int topBound;
    public int bottomBound;
    public final Point downPoint;
    public boolean hasMoved;
    public boolean scrollDisabled;
    public RecyclerView recyclerView;
    public int currentPage;
    public boolean edgeTapArmed;
    public GestureHelper gestureHelper;

    public ClickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        downPoint = new Point();
        scrollHelper = new ScrollHelper(0, this);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int x = DrawableUtils.roundCoord(ev.getX());
        int y = DrawableUtils.roundCoord(ev.getY());
        // 1: outside the edge zones, 2: left edge, 3: right edge
        int zone = (y > bottomBound || y < topBound) ? 1 : (x < edgeWidth) ? 2 : (x > getWidth() - edgeWidth) ? 3 : 1;

        int action = ev.getActionMasked();
        Point point = downPoint;
        if (action == MotionEvent.ACTION_DOWN) {
            point.set(x, y);
            hasMoved = false;
            if (zone == 1) {
                // A down in an edge zone leaves edgeTapArmed as the last up set it, so a run of
                // edge taps keeps its downs from the children.
                edgeTapArmed = false;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            boolean isEdgeTap = !hasMoved && !scrollDisabled && zone != 1;
            boolean wasArmed = edgeTapArmed;
            if (isEdgeTap) {
                if (zone == 2 && currentPage > 0) {
                    currentPage = currentPage - 1;
                    recyclerView.smoothScrollToPosition(currentPage);
                } else if (zone == 3) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // With a null adapter the limit is 0, so a right-edge tap never advances.
                    // Otherwise it stops at the last item, itemCount - 1.
                    if (currentPage < (adapter != null ? adapter.getItemCount() - 1 : 0)) {
                        recyclerView.smoothScrollToPosition(++currentPage);
                    }
                }
            }
            // Arming on this up holds back the next edge-zone down. A tap that moved, or one
            // outside the edges, disarms.
            edgeTapArmed = isEdgeTap;
            if (!wasArmed) {
                // The children saw this gesture's down, so they get its up as well.
                return super.dispatchTouchEvent(ev);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            int dx = x - point.x;
            int dy = y - point.y;
            // Either axis past the slop counts as movement. With a slop of 16, a 20 px horizontal
            // move sets hasMoved even if dy is 0.
            if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                hasMoved = true;
                if (edgeTapArmed) {
                    // Replay the swallowed down event so the children can handle the drag.
                    MotionEvent superTouch = MotionEvent.obtain(ev.getDownTime(), ev.getDownTime(), MotionEvent.ACTION_DOWN, point.x, point.y, 0);
                    super.dispatchTouchEvent(superTouch);
                    superTouch.recycle();
                    edgeTapArmed = false;
                }
            }
        }
        // While armed, edge-zone events are consumed here and the children never see them.
        if (edgeTapArmed && zone != 1) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
