/*
 * Checks ClockTextMetrics: measureMaxDigitWidth keeps the widest of the ten digits for a paint,
 * and baselineOffset is derived from the stored text bounds. NATIVE graphics mode makes Paint
 * measure with real font data.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockTextMetricsTest {

    @Test
    public void widestDigitGivesEveryDigitItsWidth() {
        Paint paint = new Paint();
        paint.setTextSize(40f);
        ClockTextMetrics metrics = new ClockTextMetrics();
        metrics.measureMaxDigitWidth(paint);
        float widest = 0f;
        for (char c = '0'; c <= '9'; c++) {
            widest = Math.max(widest, paint.measureText(String.valueOf(c)));
        }
        // Without this check, two zero widths would make the comparison below pass without
        // measuring anything.
        assertTrue(widest > 0f);
        assertEquals(widest, metrics.maxDigitWidth, 0.01f);
    }

    @Test
    public void baselineOffsetIsHalfTheHeightLessTheBottom() {
        ClockTextMetrics metrics = new ClockTextMetrics();
        // Trace: top -16 and bottom 4 give a height of 20; half of that is 10, and 10 less the
        // bottom 4 is 6.
        metrics.bounds.set(0, -16, 10, 4);
        assertEquals(6, metrics.baselineOffset());
    }
}
