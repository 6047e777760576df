/*
 * Checks ViewGestureListener in the two modes picked by its second constructor argument. With 1 it
 * drives a WallpaperCropView: double-tap zoom, drag panning and flings. With 0 it passes upward
 * home-screen flings to the activity's UI controller. Zoom and fling animate on the main looper,
 * so tests advance it with idleFor before reading scale or pan offset.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ViewGestureListenerTest {
    private static MotionEvent event(int action) {
        // Every event shares time 0 and position (10, 10), so only the action and the velocities
        // vary between calls.
        return MotionEvent.obtain(0, 0, action, 10, 10, 0);
    }

    private static WallpaperCropView cropView() {
        WallpaperCropView view = new WallpaperCropView(RuntimeEnvironment.getApplication(), null);
        // Pan bounds of -100 to 100 on both axes give the clamp limits checked below.
        view.panBounds.set(-100, -100, 100, 100);
        return view;
    }

    @Test
    public void doubleTapZoomsTheCropViewInAndOut() {
        WallpaperCropView view = cropView();
        ViewGestureListener listener = new ViewGestureListener(view, 1);

        // The first double-tap lift zooms to 3 once its animation has run. A second lift zooms
        // back to 1.
        assertTrue(listener.onDoubleTapEvent(event(MotionEvent.ACTION_UP)));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(3.0f, view.scale, 0.0f);

        listener.onDoubleTapEvent(event(MotionEvent.ACTION_UP));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1.0f, view.scale, 0.0f);
        // Only the lift of the second tap counts.
        assertFalse(listener.onDoubleTapEvent(event(MotionEvent.ACTION_DOWN)));
    }

    @Test
    public void dragPansAgainstTheFingerWithinBounds() {
        WallpaperCropView view = cropView();
        ViewGestureListener listener = new ViewGestureListener(view, 1);

        // The pan follows the scroll distances: x becomes 30, and y's -500 is clamped to the lower
        // bound -100.
        assertTrue(listener.onScroll(event(MotionEvent.ACTION_DOWN), event(MotionEvent.ACTION_MOVE), 30, -500));

        assertEquals(30.0f, view.panOffset.x, 0.0f);
        assertEquals(-100.0f, view.panOffset.y, 0.0f);
    }

    @Test
    public void downIsTakenOnlyByAnEnabledCropView() {
        WallpaperCropView view = cropView();
        ViewGestureListener listener = new ViewGestureListener(view, 1);
        assertTrue(listener.onDown(event(MotionEvent.ACTION_DOWN)));
        // Once the view is disabled, onDown returns false, so no gesture starts on it.
        view.setEnabled(false);
        assertFalse(listener.onDown(event(MotionEvent.ACTION_DOWN)));
    }

    @Test
    public void flingMovesThePanAndSettlesInsideTheBounds() {
        WallpaperCropView view = cropView();
        // Animation frames reach only a view on screen.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        ViewGestureListener listener = new ViewGestureListener(view, 1);

        // A velocity of -3000 in x ends with a positive offset, so the pan moves opposite the
        // velocity's sign, as with scrolling. flingRunnable stays running until the pan settles.
        assertTrue(listener.onFling(event(MotionEvent.ACTION_DOWN), event(MotionEvent.ACTION_UP), -3000, 0));
        assertTrue(view.flingRunnable.running);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // After five seconds the fling has stopped with 0 < x ≤ 100.
        assertTrue(view.panOffset.x > 0);
        assertTrue(view.panOffset.x <= 100);
        assertFalse(view.flingRunnable.running);
    }

    @Test
    public void homeScreenFlingGoesToTheFlingHandlerOnlyWhenUpward() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        float[] seen = new float[1];
        // Replaces the controller's flingHandler to record the vertical velocity passed on.
        activity.getUiController().flingHandler = (fab, velocityY) -> {
            seen[0] = velocityY;
            return true;
        };
        ViewGestureListener listener = new ViewGestureListener(activity, 0);

        // A downward fling (900) and a slow upward one (-150) are both declined, while -900 is
        // handed on, so the cutoff speed lies above 150 and at or below 900.
        assertFalse(listener.onFling(event(MotionEvent.ACTION_DOWN), event(MotionEvent.ACTION_UP), 200, 900));
        assertFalse(listener.onFling(event(MotionEvent.ACTION_DOWN), event(MotionEvent.ACTION_UP), 200, -150));
        assertTrue(listener.onFling(event(MotionEvent.ACTION_DOWN), event(MotionEvent.ACTION_UP), 200, -900));
        assertEquals(-900.0f, seen[0], 0.0f);
    }
}
