/*
 * Robolectric tests of the home screen's text clock, drawn with native graphics. The clock shows
 * the current time and two inner segments. A tap in the centre and a tap near the corner start
 * different activities. The widest sample text must still fit the screen width below the menu
 * button. tap sends a down and an up event at one point, 50 ms apart.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;
import dralalio.launcher.ataglance.clock.TextSegment;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityClockTest {

    private static void tap(MinimalistTextClockView clock, float x, float y) {
        long now = SystemClock.uptimeMillis();
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void clockShowsTheTimeWithWeekdayAndDateAndTapsReachItsTwoListeners() {
        Date before = new Date();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MinimalistTextClockView clock = home.clock;

        String time = clock.getBackgroundText();
        // The time is compared with the format both before and after setup, so a minute turning
        // over during setup does not fail the test.
        assertTrue(time, time.equals(DateFormat.getTimeFormat(home).format(before))
                || time.equals(DateFormat.getTimeFormat(home).format(new Date())));
        assertEquals(2, clock.getInnerTextSegments().size());
        assertTrue(clock.innerTextTotalWidth > 0);

        clock.layout(0, 0, 1000, 600);
        // The centre of the 1000×600 clock starts the alarms screen, while a point near the corner
        // at (2, 2) starts an intent whose data ends in time.
        tap(clock, 500, 300);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(home).getNextStartedActivity().getAction());
        tap(clock, 2, 2);
        assertEquals("time", shadowOf(home).getNextStartedActivity().getData().getLastPathSegment());
    }

    @Test
    public void theWidestTimeWeekdayAndDateFitTheScreenBelowTheMenuButton() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MinimalistTextClockView clock = home.clock;
        // Long sample texts exercise the widest case, and idling lets the clock measure again
        // before the checks.
        clock.setBackgroundText("12:59 PM");
        clock.setInnerTextSegments(Arrays.asList(new TextSegment("Wednesday"), new TextSegment("Sep 30, 2026")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(clock.measuredWidth + clock.getPaddingLeft() + clock.getPaddingRight() <= home.rootCoordinator.getWidth());
        // The measured width equals the width inside the padding, within one pixel.
        assertEquals(clock.measuredWidth, clock.getWidth() - clock.getPaddingLeft() - clock.getPaddingRight(), 1);
        assertTrue(clock.innerTextSpacing > 0);
        assertTrue(clock.innerTextTotalWidth <= clock.measuredWidth);
        int[] menu = new int[2];
        int[] at = new int[2];
        home.findViewById(R.id.menu_button).getLocationInWindow(menu);
        clock.getLocationInWindow(at);
        // In window coordinates, the menu button's bottom edge must be at or above the clock's
        // top.
        assertTrue(menu[1] + home.findViewById(R.id.menu_button).getHeight() <= at[1]);
    }
}
